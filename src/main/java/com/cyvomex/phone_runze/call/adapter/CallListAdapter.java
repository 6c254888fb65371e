/*
 * Fills each row of a list with one access application. The row layout is inflated only when no
 * view is recycled, and its five text fields are cached in a ViewHolder stored as the view's tag.
 * Each getView call writes the item at that position into those fields. The context and item list
 * come from BasicAdapter as mContext and mData.
 */
package com.cyvomex.phone_runze.call.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.call.model.CallLinkInfo;

import java.util.List;

/**
 * 接入申请列表适配器
 */
public class CallListAdapter extends BasicAdapter<CallLinkInfo> {

    /**
     * getView reads rows from mData by position, so every position it is asked for must be a valid
     * index into this list.
     */
    public CallListAdapter(Context context, List<CallLinkInfo> mData) {
        super(context, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the item root's layout params are not resolved against
            // the list view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_call_link_layout, null);
            holder = new ViewHolder();
            /** 接入类型 */
            holder.mTextAccessTypeName = (TextView) convertView.findViewById(R.id.text_access_type_name);
            /** 行业 */
            holder.mTextIndustryName = (TextView) convertView.findViewById(R.id.text_industry_name);
            /** 联系人 */
            holder.mLinkName = (TextView) convertView.findViewById(R.id.tv_link_name);
            /** 联系方式 */
            holder.mTextMobileName = (TextView) convertView.findViewById(R.id.text_mobile_name);
            /** 申请时间 */
            holder.mTextSubmitTime = (TextView) convertView.findViewById(R.id.text_submit_time);
            // Tagging the holder lets a recycled convertView skip the findViewById lookups on
            // later calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CallLinkInfo info = mData.get(position);
        /** 拼接的接入类型*/
        String acessTypeStr ="";
        for (int i = 0; i < info.getEcAccessTypeList().size(); i++) {
            acessTypeStr+=info.getEcAccessTypeList().get(i)+",";
        }
        // Each type is followed by a comma, so ["A", "B"] becomes "A,B,". The placeholder text
        // replaces the result only when it is exactly ",", which a list holding one empty string
        // yields.
        String linkStr = acessTypeStr.equals(",")?"暂无类型":acessTypeStr;
        holder.mTextAccessTypeName.setText(linkStr);
        holder.mTextIndustryName.setText(info.getEttName());
        holder.mLinkName.setText(info.getEcContacts());
        holder.mTextMobileName.setText(info.getEcTel());
        holder.mTextSubmitTime.setText(info.getEcSubTime());


        return convertView;
    }

    /**
     * Holds the row's text views so they are looked up once per inflated row.
     */
    class ViewHolder {

        private TextView mTextAccessTypeName;
        private TextView mTextIndustryName;
        private TextView mLinkName;
        private TextView mTextMobileName;
        private TextView mTextSubmitTime;

    }

}
