/*
 * Shows DevicePointInfo rows in the same item_meter_manage_layout used for meters. It relabels the
 * layout's two caption views, so the level slot holds the company name and the number slot holds
 * the point id. Rows are inflated once and reused through a ViewHolder kept in the view tag, and
 * the right arrow is always hidden.
 */
package com.cyvomex.phone_runze.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.DevicePointInfo;

import java.util.List;

/**
 * 设备点位列表
 */
public class DevicePointAdapter extends BasicAdapter<DevicePointInfo> {
	public DevicePointAdapter(Context mContext, List<DevicePointInfo> mData) {
		super(mContext, mData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_meter_manage_layout, null);
			viewHolder = new ViewHolder();
			
			// The caption views are bound too because they are rewritten with device-point wording
			// on every bind.
			viewHolder.mTextMeterLevelDes = (TextView) convertView
					.findViewById(R.id.text_meter_level_des);
			viewHolder.mTextMeterNumDes = (TextView) convertView
					.findViewById(R.id.text_meter_number_des);
			
			viewHolder.mTextDevicePointSystem = (TextView) convertView
					.findViewById(R.id.text_meter_level);
			viewHolder.mTextDevicePointNo = (TextView) convertView
					.findViewById(R.id.text_meter_number);
			viewHolder.mTextDevicePointName = (TextView) convertView
					.findViewById(R.id.text_meter_name);
			viewHolder.mImageMeterRight = (IconFontTextView) convertView
					.findViewById(R.id.image_meter_right);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		DevicePointInfo devicePointInfo = mData.get(position);

		
		// Hidden on every bind, so reused rows never show the arrow.
		viewHolder.mImageMeterRight.setVisibility(View.GONE);
		
		viewHolder.mTextDevicePointName.setText(devicePointInfo.getName());
		viewHolder.mTextMeterLevelDes.setText("分项名称");
		viewHolder.mTextMeterNumDes.setText("设备型号");
		// A null or empty company name shows the "暂未关联" placeholder. The null check comes first,
		// so equals is never called on null.
		if(devicePointInfo.getCompany_name() == null || devicePointInfo.getCompany_name().equals("")) {
			viewHolder.mTextDevicePointSystem.setText("暂未关联");
		} else {
			viewHolder.mTextDevicePointSystem.setText(devicePointInfo.getCompany_name());
		}
		// Prefixing with an empty string hands setText a string. A bare int would select the
		// setText overload that looks up a string resource id.
		viewHolder.mTextDevicePointNo.setText("" + devicePointInfo.getId());

		return convertView;
	}

	public class ViewHolder {
		TextView mTextMeterLevelDes;
		TextView mTextMeterNumDes;
		
		TextView mTextDevicePointSystem;
		TextView mTextDevicePointNo;
		TextView mTextDevicePointName;
		IconFontTextView mImageMeterRight;
	}
}
