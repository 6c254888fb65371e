/*
 * List adapter for emergency-plan records that fills one row per EmergencyInfo and reuses rows
 * through a ViewHolder kept as the row view's tag. The tag value given at construction sets the
 * mode for every row: 0 hides the cycle block and shows the alarm count, and any other value shows
 * the device count. Both modes fill the time, name, cycle, address and person text in the same
 * way.
 */
package com.cyvomex.phone_runze.index.view.archives.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.index.view.archives.been.EmergencyInfo;

import java.util.List;

/**
 * @Description:紧急预案档案
 */

public class EmergencyAdapter extends BasicAdapter<EmergencyInfo> {

    /**
     * Mode flag, fixed for the adapter's lifetime and read on every getView call; 0 is the alarm
     * mode and any other value is the device mode.
     */
    int tag;

    public EmergencyAdapter(Context context, List<EmergencyInfo> data, int tag) {
        super(context, data);
        this.tag = tag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Only a fresh row inflates its layout and looks up its views; a recycled row gets the
        // same holder back from its tag, so setTag must come after the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_emergency_layout, parent, false);
            holder = new ViewHolder();
            holder.tv_emergency_time = (TextView) convertView.findViewById(R.id.tv_emergency_time);
            holder.tv_emergency_num = (TextView) convertView.findViewById(R.id.tv_emergency_num);
            holder.tv_emergency_name = (TextView) convertView.findViewById(R.id.tv_emergency_name);
            holder.tv_emergency_cycle = (TextView) convertView.findViewById(R.id.tv_emergency_cycle);
            holder.tv_emergency_address = (TextView) convertView.findViewById(R.id.tv_emergency_address);
            holder.tv_emergency_people = (TextView) convertView.findViewById(R.id.tv_emergency_people);
            holder.ll_emergency_cycle = (LinearLayout) convertView.findViewById(R.id.ll_emergency_cycle);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EmergencyInfo info = mData.get(position);
        // The mode never changes for an adapter, so the cycle block hidden in mode 0 never has to
        // be shown again.
        if (tag == 0) {
            holder.ll_emergency_cycle.setVisibility(View.GONE);
            // The count is joined with the unit, so a count of 3 shows as "3台".
            holder.tv_emergency_num.setText(info.getAlarm_count() + "台");
        } else {
            holder.tv_emergency_num.setText(info.getDevice_count() + "台");
        }
        holder.tv_emergency_time.setText(info.getModify_time());
        holder.tv_emergency_name.setText(info.getName());
        // Both ends must be present, and each needs at least 10 characters or substring throws. A
        // 19-character timestamp is cut to its first 10 characters, and the two ends are joined
        // with " ~ ".
        if (info.getStart_time() != null && info.getEnd_time() != null) {
            holder.tv_emergency_cycle.setText(info.getStart_time().substring(0, 10) + " ~ " + info.getEnd_time().substring(0, 10));
        } else {
            // Clearing is needed because a recycled row would otherwise keep the previous record's
            // cycle text.
            holder.tv_emergency_cycle.setText("");
        }
        holder.tv_emergency_address.setText(info.getAddress());
        holder.tv_emergency_people.setText(info.getUser_name());
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_emergency_time;
        private TextView tv_emergency_num;
        private TextView tv_emergency_name;
        private TextView tv_emergency_cycle;
        private TextView tv_emergency_address;
        private TextView tv_emergency_people;
        private LinearLayout ll_emergency_cycle;
    }

}
