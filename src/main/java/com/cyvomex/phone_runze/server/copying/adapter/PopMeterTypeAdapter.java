/*
 * Builds each row of the meter-type popup list from a SelectInfo: the type name, plus an icon area
 * that appears only when the entry has an icon value, which is handed to CyvoMexUtil.loadImage.
 */
package com.cyvomex.phone_runze.server.copying.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.data.model.SelectInfo;

import java.util.List;

/**
 * Function :选择类型的Adapter
 */

public class PopMeterTypeAdapter extends BasicAdapter<SelectInfo> {

    /**
     * 构造方法
     *
     * @param context
     * @param data    数据
     */
    public PopMeterTypeAdapter(Context context, List<SelectInfo> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call and convertView is ignored.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_meter_type, null);
        ImageView mImageView = (ImageView) convertView.findViewById(R.id.pop_meter_type_img);
        TextView mTextView = (TextView) convertView.findViewById(R.id.pop_meter_type_name);
        RelativeLayout mRelativeImg = (RelativeLayout) convertView.findViewById(R.id.rl_meter_type_img);

        SelectInfo info = mData.get(position);
        // Null and empty icon values both hide the whole icon container, not just the image.
        if (info.getEdtNewsIcon() == null || "".equals(info.getEdtNewsIcon())) {
            mRelativeImg.setVisibility(View.GONE);
        } else {
            mRelativeImg.setVisibility(View.VISIBLE);
            CyvoMexUtil.loadImage(info.getEdtNewsIcon(), R.mipmap.copy_electric, mImageView);
        }
        mTextView.setText(info.getEdtName());

        return convertView;
    }
}
