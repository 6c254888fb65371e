/*
 * Builds the rows of a service list. Each call inflates a row, fills its icon, name and text from
 * the ServeInfo, and makes its button call loadAddServer with that row's item. The adapter's
 * context must be an AddServerActivity, or tapping the button throws ClassCastException.
 */
package com.cyvomex.phone_runze.index.view.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.index.view.manage.AddServerActivity;
import com.cyvomex.phone_runze.index.view.manage.model.ServeInfo;

import java.util.List;

public class AddServerAdapter extends BasicAdapter<ServeInfo> {
    public AddServerAdapter(Context context, List<ServeInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_server_layout, null);
        ImageView mImageServe = (ImageView) view.findViewById(R.id.image_add_serve);
        TextView mTextServeName = (TextView) view.findViewById(R.id.text_add_serve_name);
        TextView mTextServeText = (TextView) view.findViewById(R.id.text_add_serve_desc);
        TextView mTextServeButton = (TextView) view.findViewById(R.id.text_add_serve_button);

        // Declared final so the click listener below captures this row's item.
        final ServeInfo mServeInfo = mData.get(position);
        // An empty icon string skips the image load. Otherwise the URL and
        // R.mipmap.icon_meter_reading are passed to CyvoMexUtil.loadImage.
        if (!"".equals(mServeInfo.getIcon())){
            CyvoMexUtil.loadImage(mServeInfo.getIcon(), R.mipmap.icon_meter_reading, mImageServe);
        }
        mTextServeName.setText(mServeInfo.getName());
        mTextServeText.setText(mServeInfo.getText());
        mTextServeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddServerActivity)mContext).loadAddServer(mServeInfo);
            }
        });
        return view;
    }
}
