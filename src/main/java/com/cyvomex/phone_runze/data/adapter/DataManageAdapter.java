/*
 * Binds each DataManageInfo to a row of item_meter_manage_layout, showing its level as "N 级", its
 * number and name, and an icon coloured by the meter type name. getView inflates a row only when
 * the list supplies no recycled view, and caches the row's child views in a ViewHolder stored as
 * its tag. Recycled rows reuse that holder. Every visibility and text is set on each call, so a
 * recycled row carries nothing over from the item it showed before.
 */
package com.cyvomex.phone_runze.data.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.DataManageInfo;

import java.util.List;

/**
 * 计量表列表
 */
public class DataManageAdapter extends BasicAdapter<DataManageInfo> {
	public DataManageAdapter(Context mContext, List<DataManageInfo> mData) {
		super(mContext, mData);
	}

	/**
	 * Example: an item with level 2 and type "水" shows "2 级", the right arrow, and the water glyph
	 * in the water blue colour.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_meter_manage_layout, null);
			viewHolder = new ViewHolder();
			viewHolder.mTextMeterLevel = (TextView) convertView
					.findViewById(R.id.text_meter_level);
			viewHolder.mTextMeterNum = (TextView) convertView
					.findViewById(R.id.text_meter_number);
			viewHolder.mTextMeterName = (TextView) convertView
					.findViewById(R.id.text_meter_name);
			viewHolder.mImageMeterRight = (IconFontTextView) convertView
					.findViewById(R.id.image_meter_right);
			viewHolder.mIconFontTextView = (IconFontTextView) convertView.findViewById(R.id.image_meter_icon);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		DataManageInfo meterInfo = mData.get(position);

		viewHolder.mTextMeterLevel.setText(meterInfo.getEdmLevel() + " 级");
		// Level 4 rows hide the right arrow and every other level shows it. Setting it both ways
		// also restores the arrow on a recycled row that last held a level-4 item.
		if(meterInfo.getEdmLevel() == 4) {
			viewHolder.mImageMeterRight.setVisibility(View.GONE);
		} else {
			viewHolder.mImageMeterRight.setVisibility(View.VISIBLE);
		}
		// Made visible first because the fallback branch below hides it, and a recycled row may
		// still be hidden.
		viewHolder.mIconFontTextView.setVisibility(View.VISIBLE);
		if("电".equals(meterInfo.getEdtName())) {
			viewHolder.mIconFontTextView.setText(R.string.icon_meter_ele);
			viewHolder.mIconFontTextView.setTextColor(ContextCompat.getColor(mContext, R.color.setting_orange_color));
		} else if("水".equals(meterInfo.getEdtName())) {
			viewHolder.mIconFontTextView.setText(R.string.icon_meter_water);
			viewHolder.mIconFontTextView.setTextColor(ContextCompat.getColor(mContext, R.color.setting_water_blue));
		} else if("蒸汽".equals(meterInfo.getEdtName())) {
			viewHolder.mIconFontTextView.setText(R.string.icon_meter_steam);
			viewHolder.mIconFontTextView.setTextColor(ContextCompat.getColor(mContext, R.color.setting_steam_blue));
		} else if("燃气".equals(meterInfo.getEdtName())) {
			viewHolder.mIconFontTextView.setText(R.string.icon_meter_gas);
			viewHolder.mIconFontTextView.setTextColor(ContextCompat.getColor(mContext, R.color.red_hitch_color));
		} else {
			// Any other type name, including null, hides the icon. equals is called on the
			// literal, so a null name reaches this branch without an exception.
			viewHolder.mIconFontTextView.setVisibility(View.GONE);
		}

		viewHolder.mTextMeterNum.setText(meterInfo.getEdmNo());
		viewHolder.mTextMeterName.setText(meterInfo.getEdmName());

		return convertView;
	}

	/**
	 * Caches the row's child views so findViewById runs once per inflated row rather than on every
	 * bind.
	 */
	public class ViewHolder {
		TextView mTextMeterLevel;
		TextView mTextMeterNum;
		TextView mTextMeterName;
		IconFontTextView mImageMeterRight;
		IconFontTextView mIconFontTextView;
	}
}
