/*
 * Shows each fee-collection record as a row on the shared meter-row layout, with its billing type,
 * number and energy type. getView inflates only when no recycled view is passed in and binds a
 * ButterKnife ViewHolder once, storing it in the tag. It then fills every view from the item at
 * that position.
 */
package com.cyvomex.phone_runze.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.CollectFeesInfo;

import java.util.List;

public class CollectFeesAdapter extends BasicAdapter<CollectFeesInfo> {

    public CollectFeesAdapter(Context mContext, List<CollectFeesInfo> mData) {
        super(mContext, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_meter_manage_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        CollectFeesInfo info = mData.get(position);
        // The shared layout's label slots are renamed to "number" and "energy category".
        viewHolder.textDevicePointLevelDes.setText("编号");
        viewHolder.textDevicePointNumberDes.setText("能源分类");
        // Charging types 1, 2 and 3 map to single, time-of-use and tiered billing labels; any
        // other value writes no text to the name view.
        if(info.getChargingType()==1){
            viewHolder.textDevicePointName.setText("单一计费");
        }else if(info.getChargingType()==2){
            viewHolder.textDevicePointName.setText("分时计费");
        }else if(info.getChargingType()==3){
            viewHolder.textDevicePointName.setText("阶梯计费");
        }
        // Appending "" converts the number and energy type to text, so setText receives a string
        // whatever type the getters return.
        viewHolder.textDevicePointSystemName.setText(info.getEpNo()+"");
        viewHolder.textDevicePointNumber.setText(info.getEnergyType()+"");

        viewHolder.mImageMeterRight.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.text_meter_number)
        TextView textDevicePointSystemName;
        @Bind(R.id.text_meter_number_des)
        TextView textDevicePointLevelDes;
        @Bind(R.id.text_meter_level)
        TextView textDevicePointNumber;
        @Bind(R.id.text_meter_level_des)
        TextView textDevicePointNumberDes;
        @Bind(R.id.text_meter_name)
        TextView textDevicePointName;
        @Bind(R.id.image_meter_right)
        IconFontTextView mImageMeterRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
