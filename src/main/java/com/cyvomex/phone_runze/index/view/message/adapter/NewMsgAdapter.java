package com.cyvomex.phone_runze.index.view.message.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.index.view.message.model.NewMsgInfo;

import java.util.List;

public class NewMsgAdapter extends BasicAdapter<NewMsgInfo> {

    public NewMsgAdapter(Context context, List<NewMsgInfo> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_msg_center_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.mMessageIconIv = (ImageView) convertView.findViewById(R.id.iv_msg_center_item_icon);
            viewHolder.mMessageTitleTv = (TextView) convertView.findViewById(R.id.tv_msg_center_item_title);
            viewHolder.mMessageDescTv = (TextView) convertView.findViewById(R.id.tv_msg_center_item_desc);
            viewHolder.mMessageTimeTv = (TextView) convertView.findViewById(R.id.tv_msg_center_item_time);
            viewHolder.mMessagePointIv = (TextView) convertView.findViewById(R.id.tv_msg_center_item_point);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NewMsgInfo newMsgInfo = mData.get(position);
        CyvoMexUtil.loadImage(newMsgInfo.getImageUrl(), R.mipmap.icon_loading, viewHolder.mMessageIconIv);
        viewHolder.mMessageTitleTv.setText(newMsgInfo.getTitle());
        if (newMsgInfo.getContent() != null && !"".equals(newMsgInfo.getContent())) {
            viewHolder.mMessageDescTv.setText(Html.fromHtml(newMsgInfo.getContent()));
        }

        if (newMsgInfo.getUnreadCount() != 0) {
            viewHolder.mMessagePointIv.setVisibility(View.VISIBLE);
            viewHolder.mMessagePointIv.setText(newMsgInfo.getUnreadCount() + "");
        } else {
            viewHolder.mMessagePointIv.setVisibility(View.INVISIBLE);
            viewHolder.mMessageTimeTv.setText(newMsgInfo.getCreateTime());
        }

        return convertView;
    }

    class ViewHolder {
        private ImageView mMessageIconIv;
        private TextView mMessageTitleTv;
        private TextView mMessageDescTv;
        private TextView mMessageTimeTv;
        private TextView mMessagePointIv;

    }
}
