/*
 * Fills the rows of a RecyclerView list of device statistics from DeviceManagerInfo.ChildBean
 * items in mDatas, which come from BaseAdapter4Recycle. onCreateViewHolder inflates one row layout
 * and wraps it in a ViewHolder whose TextViews ButterKnife fills; onBindViewHolder writes one
 * item's name, usage ratio and counts into them.
 */
package com.cyvomex.phone_runze.pandect.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.customadapter.BaseAdapter4Recycle;
import com.cyvomex.phone_runze.pandect.model.DeviceManagerInfo;

import java.util.List;

public class DeviceManagerAdapter extends BaseAdapter4Recycle<DeviceManagerInfo.ChildBean> {

    public DeviceManagerAdapter(Context context, List<DeviceManagerInfo.ChildBean> data) {
        super(context, data);
    }

    /**
     * Passes false for attachToRoot because RecyclerView attaches the row itself; parent is still
     * given so the row's layout params apply.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_device_manager, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * The usage ratio uses integer arithmetic and truncates: start 3 of sum 8 gives 300 / 8 = 37,
     * shown as "使用率37%".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceManagerInfo.ChildBean deviceManagerInfo = mDatas.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mDeviceNameTv.setText(deviceManagerInfo.getEdsName());
        // no devices counted: show 0% instead of dividing by zero
        viewHolder.mUseRatioTv.setText("使用率" + (deviceManagerInfo.getSum() == 0 ? 0
                : deviceManagerInfo.getStart() * 100 / deviceManagerInfo.getSum()) + "%");
        viewHolder.mDeviceNumTv.setText(String.valueOf(deviceManagerInfo.getSum()));
        viewHolder.mDeviceBootTv.setText(String.valueOf(deviceManagerInfo.getStart()));
        viewHolder.mDeviceStopTv.setText(String.valueOf(deviceManagerInfo.getStop()));
        viewHolder.mDeviceFaultTv.setText(String.valueOf(deviceManagerInfo.getFault()));
        viewHolder.mDeviceAlarmTv.setText(String.valueOf(deviceManagerInfo.getAlarm()));
    }

    /**
     * The fields hold no annotations here; they are filled by the matching ViewBinder when the
     * constructor calls ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mDeviceNameTv;
        TextView mUseRatioTv;
        TextView mDeviceNumTv;
        TextView mDeviceBootTv;
        TextView mDeviceStopTv;
        TextView mDeviceFaultTv;
        TextView mDeviceAlarmTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // itemView must contain all seven ids, or the binder throws while the holder is being
            // created.
            ButterKnife.bind(this, itemView);
        }
    }
}
