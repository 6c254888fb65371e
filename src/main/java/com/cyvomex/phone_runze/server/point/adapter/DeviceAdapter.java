/*
 * Renders one list row per DevicePointInfo, reading the data from the mData list and the context
 * from mContext, both inherited from BasicAdapter. Each row view is inflated once, and its child
 * views are found once and stored in a ViewHolder on the view's tag. A recycled row gets them back
 * from that tag instead of looking them up again. getView then turns the item's runState code into
 * a status label and background, fills in the name and model, loads the photo at a 70dp size and
 * shows the divider on every row but the last.
 */
package com.cyvomex.phone_runze.server.point.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.data.model.DevicePointInfo;

import java.util.List;

/**
 * 功能：设备列表适配器
 */
public class DeviceAdapter extends BasicAdapter<DevicePointInfo> {

    /**
     * Hands the context and list to BasicAdapter; getView later reads items from the inherited
     * mData by position.
     */
    public DeviceAdapter(Context context, List<DevicePointInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and
        // every child view is looked up once here.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_device_list, null);

            holder = new ViewHolder();
            holder.mDevicePhotoIv = (ImageView) convertView.findViewById(R.id.iv_device_photo);
            holder.mDeviceNameTv = (TextView) convertView.findViewById(R.id.tv_device_name);
            holder.mDeviceModelTv = (TextView) convertView.findViewById(R.id.tv_device_model);
            holder.mDeviceStateTv = (TextView) convertView.findViewById(R.id.tv_device_state);
            holder.mDeviceStateRl = (RelativeLayout) convertView.findViewById(R.id.rl_device_state);
            holder.mTvDeviceLine = (TextView) convertView.findViewById(R.id.tv_device_line);
            holder.mWasteStateTv = (TextView) convertView.findViewById(R.id.tv_waste_state);

            // Storing the holder on the view lets the else branch get the same child references
            // when this view is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // position indexes mData directly, so it must lie between 0 and size minus one.
        DevicePointInfo devicePointInfo = mData.get(position);

        //废水设备在线、离线
        holder.mWasteStateTv.setVisibility(View.GONE);

        //设备当前状态
        if (0 == devicePointInfo.getRunState()) {
            // runState chooses both the label and the background: 0 not connected, 1 normal, 2
            // stopped, 3 running, 4 limit, 5 fault, 6 collection fault. Codes 1 and 3 share the
            // access background, and 4 and 6 share the disconnect background.
            holder.mDeviceStateTv.setText("未接入");
            holder.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_no_access);
        } else if (1 == devicePointInfo.getRunState()) {
            holder.mDeviceStateTv.setText("正常");
            holder.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_access);
        } else if (2 == devicePointInfo.getRunState()) {
            holder.mDeviceStateTv.setText("停止");
            holder.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_stop);
        } else if (3 == devicePointInfo.getRunState()) {
            holder.mDeviceStateTv.setText("运行");
            holder.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_access);
        } else if (4 == devicePointInfo.getRunState()) {
            holder.mDeviceStateTv.setText("上下限");
            holder.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_disconnect);
        } else if (5 == devicePointInfo.getRunState()) {
            holder.mDeviceStateTv.setText("故障");
            holder.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_breakdown);
        } else if(6 == devicePointInfo.getRunState()){
            // The embedded newline breaks this label across two lines inside the state box.
            holder.mDeviceStateTv.setText("采集\n故障");
            holder.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_disconnect);
        }

        //设备名称
        holder.mDeviceNameTv.setText(devicePointInfo.getName());

        //设备型号
        holder.mDeviceModelTv.setText("型号：" + devicePointInfo.getNumber());

        //设备图片
        String url = "";
        // The target size is 70dp converted to pixels for the current screen density, and
        // R.mipmap.default_pgoto_small is passed as the fallback image.
        CyvoMexUtil.loadImage(url, ScreenUtil.dip2px(mContext, 70.0F), R.mipmap.default_pgoto_small, holder.mDevicePhotoIv);

        //最后一条不显示横线
        if (position == mData.size() - 1) {
            // INVISIBLE hides the divider but keeps its space, so the last row stays the same
            // height as the others.
            holder.mTvDeviceLine.setVisibility(View.INVISIBLE);
        } else {
            // The divider has to be reset to visible here, because a recycled view may last have
            // been drawn as the final row with its divider hidden.
            holder.mTvDeviceLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Holds child-view references for one row, so they are not looked up again on every bind.
     */
    class ViewHolder {
        ImageView mDevicePhotoIv;   //设备图片
        TextView mDeviceNameTv, mDeviceModelTv, mDeviceStateTv;
        RelativeLayout mDeviceStateRl;
        TextView mTvDeviceLine;

        /**
         * getView hides this view for every row and never sets its text.
         */
        TextView mWasteStateTv; //废水设备在线、离线

    }
}
