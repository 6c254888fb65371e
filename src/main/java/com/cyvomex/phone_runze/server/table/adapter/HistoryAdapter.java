/*
 * Shows patrol history rows, reusing row views through a tagged ViewHolder. Each row shows the
 * device name, the operator names, a warning label and a status text. The status depends on the
 * record's state and on whether its date matches today.
 */
package com.cyvomex.phone_runze.server.table.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.server.table.model.PatrolHistoryInfo;

import java.util.List;

public class HistoryAdapter extends BasicAdapter<PatrolHistoryInfo> {
    public HistoryAdapter(Context context) {
        super(context);
    }

    public HistoryAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_patrol_history_record,null);
            holder = new ViewHolder();
            holder.mDeviceNameTv = convertView.findViewById(R.id.tv_device_name);
            holder.mOperatorsTv = convertView.findViewById(R.id.tv_operators);
            holder.mWarningTv = convertView.findViewById(R.id.tv_warnning);
            holder.mPatrolStateTv = convertView.findViewById(R.id.tv_patrol_state);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        PatrolHistoryInfo info = mData.get(position);
        holder.mDeviceNameTv.setText(info.getName());
        holder.mOperatorsTv.setText(info.getSuNikeList());
        // The warning label is shown when getWarning() is 0 and hidden for any other value.
        if (info.getWarning() == 0){
            holder.mWarningTv.setVisibility(View.VISIBLE);
        }else {
            holder.mWarningTv.setVisibility(View.GONE);
        }
        // State 1 reads 巡检中 when the record's date is today and 未完成 otherwise. Any other state
        // reads 已完成 in the save-green color.
        if (info.getState() == 1){
            // Today is built by joining the current year with the formatted month and day as text,
            // then parsing the result as a long. It equals getDate() only when the record stores
            // the same digits in the same order. Long.parseLong throws NumberFormatException if
            // the joined text is not a number.
            String currentDate = CyvoMexUtil.getCurrentYear()+CyvoMexUtil.getFormatCurMonth()+CyvoMexUtil.getFormatCurDay();
            if (Long.parseLong(currentDate) == info.getDate()){
                holder.mPatrolStateTv.setText("巡检中");
                holder.mPatrolStateTv.setTextColor(ContextCompat.getColor(mContext,R.color.device_stop_color));
            }else {
                holder.mPatrolStateTv.setText("未完成");
                holder.mPatrolStateTv.setTextColor(ContextCompat.getColor(mContext,R.color.alarm_text_color));
            }
        }else {
            holder.mPatrolStateTv.setText("已完成");
            holder.mPatrolStateTv.setTextColor(ContextCompat.getColor(mContext,R.color.save_green_text));
        }

        return convertView;
    }
    class ViewHolder{
        TextView mDeviceNameTv;
        TextView mOperatorsTv;
        TextView mWarningTv;
        TextView mPatrolStateTv;
    }
}
