/*
 * Binds MessageInfo entries to notice rows for message types 1 and 2 and opens
 * NoticeDetailsActivity when a row is tapped. The type is fixed when the adapter is built: getView
 * sends types 1 and 2 to showMessageView, which reuses rows through a tagged MsgViewHolder, and
 * returns a hidden row for any other type.
 */
package com.cyvomex.phone_runze.index.view.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.index.view.message.model.MessageInfo;
import com.cyvomex.phone_runze.message.activity.NoticeDetailsActivity;

import java.util.List;

public class MessageAdapter extends BasicAdapter<MessageInfo> {

    private Context context;
    private int messageType;

    public MessageAdapter(Context context, List<MessageInfo> infos, int messageType) {
        super(context, infos);
        this.context = context;
        this.messageType = messageType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // For any other type, each row is a freshly inflated view set to GONE, so that adapter's
        // list shows no visible rows.
        switch (messageType) {
            case 1:
            case 2:
                return showMessageView(convertView, position);

            default:
                View notFoundView = LayoutInflater.from(mContext).inflate(R.layout.item_home_message_center_layout,
                        null);
                notFoundView.setVisibility(View.GONE);
                return notFoundView;
        }
    }

    private View showMessageView(View convertView, final int position) {
        MsgViewHolder viewHolder = null;
        // Child views are looked up once when a row is first inflated and stored in its tag; a
        // recycled row gets them back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_notice_layout, null);
            viewHolder = new MsgViewHolder();
            viewHolder.mMsgItemLinear = (LinearLayout) convertView.findViewById(R.id.ll_message_item);
            viewHolder.mMsgTitleTv = (TextView) convertView.findViewById(R.id.tv_message_title);
            viewHolder.mUpdateTimeTv = (TextView) convertView.findViewById(R.id.tv_update_time);
            viewHolder.mMsgContentTv = (TextView) convertView.findViewById(R.id.tv_message_content);
            viewHolder.mDividerLineTv = (TextView) convertView.findViewById(R.id.tv_divider_line);
            viewHolder.mFileInfoLinear = (LinearLayout) convertView.findViewById(R.id.ll_file_info);
            viewHolder.mFileNameTv = (TextView) convertView.findViewById(R.id.tv_file_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MsgViewHolder) convertView.getTag();
        }

        // Visibility is set on every bind in both branches, so a recycled row never keeps an
        // earlier position's state; type 1 shows the divider and file area, and type 2 hides them.
        if (messageType == 1) {
            viewHolder.mDividerLineTv.setVisibility(View.VISIBLE);
            viewHolder.mFileInfoLinear.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mDividerLineTv.setVisibility(View.GONE);
            viewHolder.mFileInfoLinear.setVisibility(View.GONE);
        }

        MessageInfo messageInfo = mData.get(position);
        viewHolder.mUpdateTimeTv.setText(messageInfo.getSendTime());
        viewHolder.mMsgTitleTv.setText(messageInfo.getTitle());
        viewHolder.mMsgContentTv.setText(messageInfo.getContent());

        // A new listener replaces the previous one on each bind; it captures the position and
        // reads mData only at click time, so it sends the title and content of whatever entry is
        // at that index then.
        viewHolder.mMsgItemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This check always holds on this path, because only types 1 and 2 reach
                // showMessageView.
                if (messageType == 1 || messageType == 2) {
                    Intent mIntent = new Intent(mContext, NoticeDetailsActivity.class);
                    mIntent.putExtra(Constants.TITLE_INTENT, mData.get(position).getTitle());
                    mIntent.putExtra(Constants.NAME_INTENT, mData.get(position).getContent());
                    mContext.startActivity(mIntent);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches a row's child views so scrolling does not repeat the findViewById lookups.
     */
    private class MsgViewHolder {
        private LinearLayout mMsgItemLinear;
        private TextView mMsgTitleTv;
        private TextView mUpdateTimeTv;
        private TextView mMsgContentTv;
        private TextView mDividerLineTv;
        private LinearLayout mFileInfoLinear;
        private TextView mFileNameTv;

    }
}
