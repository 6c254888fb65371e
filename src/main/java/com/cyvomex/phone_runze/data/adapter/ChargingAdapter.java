/*
 * Shows each charging item as a row on the shared meter-row layout, with its name, charging cycle
 * and price per unit. findViewById runs once per inflated row, and the views are kept in a
 * ViewHolder in the row's tag. The item's cycle and unit codes are keys into lookup tables in
 * Constants.
 */
package com.cyvomex.phone_runze.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.ChargingItemsInfo;

import java.util.List;

public class ChargingAdapter extends BasicAdapter<ChargingItemsInfo> {

    public ChargingAdapter(Context context, List<ChargingItemsInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_meter_manage_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.mTextMeterLevelDes = (TextView) convertView.findViewById(R.id.text_meter_level_des);
            viewHolder.mTextMeterNumDes = (TextView) convertView.findViewById(R.id.text_meter_number_des);
            viewHolder.mChargingPeriod = (TextView) convertView.findViewById(R.id.text_meter_level);
            viewHolder.mUnitPriceTv = (TextView) convertView.findViewById(R.id.text_meter_number);
            viewHolder.mChargingNameTv = (TextView) convertView.findViewById(R.id.text_meter_name);
            viewHolder.mImageMeterRight = (IconFontTextView) convertView.findViewById(R.id.image_meter_right);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ChargingItemsInfo mChargingItemsInfo = mData.get(position);
        viewHolder.mChargingNameTv.setText(mChargingItemsInfo.getEdpsName());
        // The item's charging-unit code is the key into Constants.chargingUnitList; the entry must
        // be non-null and at least one character long, since the next line drops its first
        // character.
        String unit = Constants.chargingUnitList.get(mChargingItemsInfo.getEdpsChargingUnit());
        // A price of 2.5 and an entry "xkg", for example, give "2.5元*kg": the price, the 元 sign, a
        // times sign and the unit text from its second character on.
        viewHolder.mUnitPriceTv.setText(mChargingItemsInfo.getEdpsPrice() + "元*" + unit.substring(1, unit.length()));
        viewHolder.mChargingPeriod.setText(Constants.frequencyList.get(mChargingItemsInfo.getEdpsChargeCycle()));
        // The label slots of the shared layout are renamed to "charging cycle" and "charge amount"
        // on every bind.
        viewHolder.mTextMeterLevelDes.setText("收费周期");
        viewHolder.mTextMeterNumDes.setText("收费金额");
        viewHolder.mImageMeterRight.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        private TextView mChargingNameTv;
        private TextView mChargingPeriod;
        private TextView mUnitPriceTv;
        TextView mTextMeterLevelDes;
        TextView mTextMeterNumDes;
        IconFontTextView mImageMeterRight;
    }
}
