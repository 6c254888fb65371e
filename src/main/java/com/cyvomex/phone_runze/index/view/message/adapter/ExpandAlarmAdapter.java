/*
 * Binds AlarmInfo entries to alarm rows; a mode fixed at construction decides whether each row's
 * bottom handler section is shown.
 */
package com.cyvomex.phone_runze.index.view.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.diagnosis.bean.AlarmInfo;

import java.util.List;

public class ExpandAlarmAdapter extends BasicAdapter<AlarmInfo> {

    /**
     * Set from the TYPE argument: 0 shows the handler nickname and modify time, and any other
     * value hides the bottom section.
     */
    int state;

    public ExpandAlarmAdapter(List<AlarmInfo> infos,Context context,int TYPE) {
        super(context, infos);
        this.state=TYPE;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused when one is given, but its child views are looked up again on
        // every call because no holder is stored.
        View conView = view;
        if (conView == null)
            conView = LayoutInflater.from(mContext).inflate(R.layout.item_alarm_process_layout, null);

        TextView tvAlarmName,tvAlarmType,tvAlarmTime,tvAlarmContent,tvAlarmPosition,tvAlarmDoPeople,tvAlarmDoTime,tvAlarmProjectName,tvAlarmNum;
        RelativeLayout bottom;
        tvAlarmName=(TextView)conView.findViewById(R.id.tv_alarm_name);
        tvAlarmType=(TextView)conView.findViewById(R.id.tv_alarm_type);
        tvAlarmTime=(TextView)conView.findViewById(R.id.tv_alarm_time);
        tvAlarmContent=(TextView)conView.findViewById(R.id.tv_alarm_content);
        tvAlarmPosition=(TextView)conView.findViewById(R.id.tv_alarm_position);
        tvAlarmDoPeople=(TextView)conView.findViewById(R.id.tv_alarm_do_people);
        tvAlarmDoTime=(TextView)conView.findViewById(R.id.tv_alarm_do_time);
        tvAlarmProjectName=(TextView)conView.findViewById(R.id.tv_alarm_project_name);
        tvAlarmNum=(TextView)conView.findViewById(R.id.tv_alarm_num);
        bottom=(RelativeLayout)conView.findViewById(R.id.bottom);
        AlarmInfo alarmInfo=mData.get(position);
        tvAlarmName.setText(alarmInfo.getName());
        // Alarm type 0 is labelled 告警 and any other value 其他告警.
        if(alarmInfo.getAlarmType()==0){
            tvAlarmType.setText("告警");
        }else {
            tvAlarmType.setText("其他告警");
        }

        // The device number is wrapped in parentheses, so 12 shows as (12).
        tvAlarmNum.setText("("+alarmInfo.getDeviceNumber()+")");
        tvAlarmProjectName.setText(alarmInfo.getCompanyName());
        tvAlarmTime.setText(alarmInfo.getCreateTime());
        tvAlarmContent.setText(alarmInfo.getContent());
        tvAlarmPosition.setText(alarmInfo.getInstallationSite());
        // The bottom section is hidden in a non-zero mode but never made visible again in mode 0;
        // this holds while state is left unchanged after construction, since every row of one
        // adapter then takes the same branch.
        if(state==0){
            tvAlarmDoPeople.setText(alarmInfo.getNick());
            tvAlarmDoTime.setText(alarmInfo.getModifyTime());
        }else{
            bottom.setVisibility(View.GONE);
        }

        return conView;
    }
}
