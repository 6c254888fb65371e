/*
 * Binds each DataManageInfo in the list to one row showing its level, number and name, a type icon
 * picked by matching the type name against four fixed labels, and a communication status picked by
 * getStart(). getView reuses recycled rows through a ViewHolder kept in the view's tag, so each
 * bind must set every visibility and text it depends on, because a recycled row still shows the
 * last item bound to it. formatTime rewrites the compact update time shown in the error row.
 */
package com.cyvomex.phone_runze.server.detection.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.DataManageInfo;

import java.util.List;

/**
 * 表记数据点检的适配器
 */

public class MeterDatectionAdapter extends BasicAdapter<DataManageInfo> {

    private boolean isHitch;

    public MeterDatectionAdapter(Context mContext, List<DataManageInfo> mData, boolean isHitch) {
        super(mContext, mData);
        this.isHitch = isHitch;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its child views are looked up once; the holder is stored as
        // the tag so a recycled row skips the lookups and takes them from the tag in the else
        // branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_meter_datection_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.mTextMeterLevel = (TextView) convertView.findViewById(R.id.text_meter_level);
            viewHolder.mTextMeterNum = (TextView) convertView.findViewById(R.id.text_meter_number);
            viewHolder.mTextMeterName = (TextView) convertView.findViewById(R.id.text_meter_name);
            viewHolder.mImageMeterRight = (IconFontTextView) convertView.findViewById(R.id.image_meter_right);
            viewHolder.mIconFontTextView = (IconFontTextView) convertView.findViewById(R.id.image_meter_icon);
            viewHolder.mImageCommunError = (TextView) convertView.findViewById(R.id.image_communication_error);
            viewHolder.mLlCommunError = (LinearLayout) convertView.findViewById(R.id.ll_commun_error);
            viewHolder.mTextCommunErrorDesc = (TextView) convertView.findViewById(R.id.text_commun_error_desc);
            viewHolder.mTextCommunNormal = (TextView) convertView.findViewById(R.id.text_communication_normal);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DataManageInfo item = mData.get(position);
        // String concatenation turns a null level into the text "null 级" rather than throwing.
        viewHolder.mTextMeterLevel.setText(item.getEdmLevel() + " 级");
        // The icon is made visible on every bind, then hidden below if the type name matches none
        // of the four labels.
        viewHolder.mIconFontTextView.setVisibility(View.VISIBLE);
        // Comparing from the constant side means a null type name does not throw; it falls to the
        // last branch, which hides the icon.
        if ("电".equals(item.getEdtName())) {
            viewHolder.mIconFontTextView.setText(R.string.icon_meter_ele);
            viewHolder.mIconFontTextView.setTextColor(ContextCompat.getColor(mContext, R.color.setting_orange_color));
        } else if ("水".equals(item.getEdtName())) {
            viewHolder.mIconFontTextView.setText(R.string.icon_meter_water);
            viewHolder.mIconFontTextView.setTextColor(ContextCompat.getColor(mContext, R.color.setting_water_blue));
        } else if ("蒸汽".equals(item.getEdtName())) {
            viewHolder.mIconFontTextView.setText(R.string.icon_meter_steam);
            viewHolder.mIconFontTextView.setTextColor(ContextCompat.getColor(mContext, R.color.setting_steam_blue));
        } else if ("燃气".equals(item.getEdtName())) {
            viewHolder.mIconFontTextView.setText(R.string.icon_meter_gas);
            viewHolder.mIconFontTextView.setTextColor(ContextCompat.getColor(mContext, R.color.red_hitch_color));
        } else {
            viewHolder.mIconFontTextView.setVisibility(View.GONE);
        }
        // Status 1 shows the error block with the formatted update time and hides the normal
        // badge; 0 and 2 show the badge with different backgrounds and text and hide the error
        // block. Any other value changes none of the three status views, so a recycled row keeps
        // the status of the item it showed before.
        if (item.getStart() == 1) {
            viewHolder.mLlCommunError.setVisibility(View.VISIBLE);
            viewHolder.mTextCommunErrorDesc.setVisibility(View.VISIBLE);
            // A null or empty time blanks the text instead of reaching formatTime, which needs at
            // least 14 characters and would throw on shorter input.
            if (item.getUpdateTime() == null || "".equals(item.getUpdateTime())) {
                viewHolder.mTextCommunErrorDesc.setText("");
            } else {
                viewHolder.mTextCommunErrorDesc.setText(formatTime(item.getUpdateTime()));
            }
            viewHolder.mTextCommunNormal.setVisibility(View.GONE);
        } else if (item.getStart() == 0) {
            viewHolder.mTextCommunNormal.setVisibility(View.VISIBLE);
            viewHolder.mLlCommunError.setVisibility(View.GONE);
            viewHolder.mTextCommunErrorDesc.setVisibility(View.GONE);
            viewHolder.mTextCommunNormal.setBackgroundResource(R.drawable.round_comm_normal_icon);
            viewHolder.mTextCommunNormal.setText("正常");
        } else if (item.getStart() == 2) {
            viewHolder.mTextCommunNormal.setVisibility(View.VISIBLE);
            viewHolder.mTextCommunNormal.setBackgroundResource(R.drawable.round_comm_ununited_icon);
            viewHolder.mTextCommunNormal.setText("未接入");
            viewHolder.mLlCommunError.setVisibility(View.GONE);
            viewHolder.mTextCommunErrorDesc.setVisibility(View.GONE);
        }
        viewHolder.mTextMeterNum.setText(item.getEdmNo());
        viewHolder.mTextMeterName.setText(item.getEdmName());
        return convertView;
    }

    /**
     * Cuts fixed positions out of a compact 14-character timestamp, so "YYYYMMDDhhmmss" becomes
     * "YYYY-MM-DD hh:mm:ss"; characters after the fourteenth are dropped, a shorter input throws
     * StringIndexOutOfBoundsException and a null input throws NullPointerException.
     */
    public String formatTime(String date) {
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date
                .substring(6, 8) + " " + date.substring(8, 10) + ":" + date.substring(10,
                12) + ":" + date.substring(12, 14);
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    public class ViewHolder {
        TextView mTextMeterLevel, mTextMeterNum, mTextMeterName, mImageCommunError, mTextCommunErrorDesc, mTextCommunNormal;
        IconFontTextView mImageMeterRight, mIconFontTextView;
        LinearLayout mLlCommunError;
    }
}
