/*
 * Renders a device list, reusing rows through a tagged ViewHolder and striping alternate rows.
 * Each row shows the device name, the operator, a patrol time whose format depends on the cycle
 * value given at construction, and a state badge.
 */
package com.cyvomex.phone_runze.server.table.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.table.model.DevicesInfo;

import java.util.List;

public class DevicesAdapter extends BasicAdapter<DevicesInfo> {
    private int mCycle;
    public DevicesAdapter(Context context, List<DevicesInfo> list,int cycle) {
        super(context, list);
        this.mCycle = cycle;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated once and its view lookups are cached in its tag; a recycled row only
        // has its text and backgrounds rebound.
        ViewHolder holder = null;
        if (convertView==null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_table_device,null);
            holder = new ViewHolder();
            holder.mDeviceNameTv = convertView.findViewById(R.id.tv_device_name);
            holder.mPatrolTimeTv = convertView.findViewById(R.id.tv_patrol_time);
            holder.mOperatorTv = convertView.findViewById(R.id.tv_operator);
            holder.mDeviceStateTv = convertView.findViewById(R.id.tv_device_state);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        DevicesInfo devicesInfo = mData.get(position);
        holder.mDeviceNameTv.setText(devicesInfo.getEdpName());
        holder.mOperatorTv.setText(devicesInfo.getSuNike());
        // mCycle 1 shows an hour of 8 as "8：00". mCycle 2 appends 日, as in "8日". Any other cycle
        // appends 年.
        if (mCycle == 1){
            holder.mPatrolTimeTv.setText(devicesInfo.getHour()+"："+"00");
        }else if (mCycle == 2){
            holder.mPatrolTimeTv.setText(devicesInfo.getHour() + "日");
        }else {
            holder.mPatrolTimeTv.setText(devicesInfo.getHour() + "年");
        }
        // State 0 shows 正常 with the access background. Every other state shows 异常 with the
        // breakdown background.
        if (devicesInfo.getState() == 0){
            holder.mDeviceStateTv.setText("正常");
            holder.mDeviceStateTv.setBackgroundResource(R.drawable.bg_device_access);
        }else {
            holder.mDeviceStateTv.setText("异常");
            holder.mDeviceStateTv.setBackgroundResource(R.drawable.bg_device_breakdown);
        }

        // Even positions use guide_bg_color and odd ones white, so row 0 is tinted and row 1 is
        // plain. The background is set on every bind, so a recycled row always takes the stripe of
        // its new position.
        if (position%2==0){
            convertView.setBackgroundResource(R.color.guide_bg_color);
        }else {
            convertView.setBackgroundResource(R.color.white_color);
        }
        return convertView;
    }

    class ViewHolder{
        TextView mDeviceNameTv;
        TextView mPatrolTimeTv;
        TextView mOperatorTv;
        TextView mDeviceStateTv;

    }
}
