/*
 * List adapter that shows one row per drawing child record, with file name, upload time, contact
 * and phone. getView inflates the sub-drawing item layout only for fresh rows and keeps the four
 * TextViews in a ViewHolder stored as the row's tag. Recycled rows get their holder back from the
 * tag and are filled again from the record at the same position.
 */
package com.cyvomex.phone_runze.index.view.archives.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.index.view.archives.been.DrawingInfo;

import java.util.List;

/**
 * @Description:开花档案之图纸数据
 */

public class SubDrawingAdapter extends BasicAdapter<DrawingInfo.ChildDataBean> {

    public SubDrawingAdapter(Context context) {
        super(context);
    }

    public SubDrawingAdapter(Context context, List<DrawingInfo.ChildDataBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Only a fresh row inflates its layout and looks up its views; setTag stores the holder so
        // recycled rows can skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_sub_drawing_layout, null);
            holder = new ViewHolder();
            holder.mFileNameTv = (TextView) convertView.findViewById(R.id.tv_file_name);
            holder.mUploadTimeTv = (TextView) convertView.findViewById(R.id.tv_upload_time);
            holder.mLinkmanTv = (TextView) convertView.findViewById(R.id.tv_linkman);
            holder.mPhoneTv = (TextView) convertView.findViewById(R.id.tv_phone);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The record is fetched by position from the list held by BasicAdapter, and every field is
        // rewritten so a recycled row shows nothing from its last record.
        DrawingInfo.ChildDataBean dataBean = mData.get(position);
        holder.mFileNameTv.setText(dataBean.getFileName());
        // Each value is appended to its label, so a null value shows as "null" after the label.
        holder.mUploadTimeTv.setText("上传时间：" + dataBean.getCreateTime());
        holder.mLinkmanTv.setText("联系人：" + dataBean.getLinkMan());
        holder.mPhoneTv.setText(dataBean.getTel());

        return convertView;
    }

    class ViewHolder {
        private TextView mFileNameTv;
        private TextView mUploadTimeTv;
        private TextView mLinkmanTv;
        private TextView mPhoneTv;

    }
}
