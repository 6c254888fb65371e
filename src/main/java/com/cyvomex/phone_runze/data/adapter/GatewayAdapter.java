/*
 * Lists GatewayDataInfo entries in item_meter_manage_layout, with the two captions relabelled as
 * gateway number and gateway model and the right arrow hidden. A row is inflated once and reused
 * through the ViewHolder stored in its tag, and every field is rewritten on each bind.
 */
package com.cyvomex.phone_runze.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.GatewayDataInfo;

import java.util.List;

/**
 * 网关列表
 */
public class GatewayAdapter extends BasicAdapter<GatewayDataInfo> {
	public GatewayAdapter(Context mContext, List<GatewayDataInfo> mData) {
		super(mContext, mData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_meter_manage_layout, null);
			viewHolder = new ViewHolder();

			// Caption views are bound as well so their meter wording can be replaced with gateway
			// captions.
			viewHolder.mTextMeterLevelDes = (TextView) convertView
					.findViewById(R.id.text_meter_level_des);
			viewHolder.mTextMeterNumDes = (TextView) convertView
					.findViewById(R.id.text_meter_number_des);

			// The layout's level slot carries the gateway id, its number slot the model, and its
			// name slot the gateway name.
			viewHolder.mGatewayNumber = (TextView) convertView
					.findViewById(R.id.text_meter_level);
			viewHolder.mGateModel = (TextView) convertView
					.findViewById(R.id.text_meter_number);
			viewHolder.mGatewayName = (TextView) convertView
					.findViewById(R.id.text_meter_name);
			viewHolder.mImageMeterRight = (IconFontTextView) convertView
					.findViewById(R.id.image_meter_right);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		GatewayDataInfo gatewayDataInfo = mData.get(position);
		viewHolder.mTextMeterLevelDes.setText("网关编号");
		viewHolder.mTextMeterNumDes.setText("网关型号");
		// Appending "" passes a string, which keeps setText from treating a numeric id as a string
		// resource id.
		viewHolder.mGatewayNumber.setText(gatewayDataInfo.getEdgId() + "");
		viewHolder.mGatewayName.setText(gatewayDataInfo.getEdgName());
		viewHolder.mGateModel.setText(gatewayDataInfo.getEdgModel());
		// Hidden on every bind, so a recycled row never shows the arrow.
		viewHolder.mImageMeterRight.setVisibility(View.GONE);

		return convertView;
	}

	public class ViewHolder {
		TextView mTextMeterLevelDes;
		TextView mTextMeterNumDes;

		TextView mGatewayNumber;
		TextView mGateModel;
		TextView mGatewayName;
		IconFontTextView mImageMeterRight;
	}
}
