/*
 * Fills one row of a strategy list with the strategy's name, person in charge and schedule, and
 * wires the row's edit and delete actions. The flag from the constructor decides how the schedule
 * is written. A match with the maintenance constant shows the first date. Otherwise the record's
 * psType picks either a comma-joined list of all dates or a single interval with a unit. Dates are
 * formatted by CyvoMexUtil.formatTime with the record's model. Edits open another screen through
 * TipUtil, and deletes go through a HintOutDialog bound to the hosting activity.
 */
package com.cyvomex.phone_runze.server.condition.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.data.dialog.HintOutDialog;
import com.cyvomex.phone_runze.server.condition.model.MaintainStrategyInfo;

import java.util.List;

public class MaintainStrategyAdapter extends BasicAdapter<MaintainStrategyInfo> {

    /**
     * Compared by calling equals on the constant, so a null flag takes the inspection path instead
     * of throwing.
     */
    private String mFlag;
    private Activity activity;


    public MaintainStrategyAdapter(Context context, List<MaintainStrategyInfo> data, String flag) {
        super(context, data);
        // The context must be an Activity or this cast throws; the activity is needed to open the
        // edit screen and the delete dialog.
        activity = (Activity) context;
        mFlag = flag;
    }

    class ViewHolder {
        TextView mStrategyNameTv;
        TextView mBootStateTv;
        CheckBox mOpenStrategyCb;
        TextView mStrategyHeaderTv;
        TextView mStrategyTimeTv;
        TextView mModifyStrategyTv;
        TextView mDeleteStrategyTv;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_boot_strategy, null);
            viewHolder = new ViewHolder();
            viewHolder.mStrategyNameTv = (TextView) convertView.findViewById(R.id.tv_boot_strategy_name);
            viewHolder.mBootStateTv = (TextView) convertView.findViewById(R.id.tv_boot_state);
            viewHolder.mOpenStrategyCb = (CheckBox) convertView.findViewById(R.id.cb_open_boot_strategy);
            viewHolder.mStrategyHeaderTv = (TextView) convertView.findViewById(R.id.tv_boot_strategy_header);
            viewHolder.mStrategyTimeTv = (TextView) convertView.findViewById(R.id.tv_boot_strategy_time);
            viewHolder.mModifyStrategyTv = (TextView) convertView.findViewById(R.id.tv_modify_strategy);
            viewHolder.mDeleteStrategyTv = (TextView) convertView.findViewById(R.id.tv_delete_strategy);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MaintainStrategyInfo maintainStrategyInfo = mData.get(position);
        viewHolder.mStrategyNameTv.setText(maintainStrategyInfo.getName());
        viewHolder.mStrategyHeaderTv.setText("负责人：" + maintainStrategyInfo.getSuNike());
        // The boot state text and switch are hidden in every row, so recycled rows stay consistent
        // without being restored.
        viewHolder.mBootStateTv.setVisibility(View.GONE);
        viewHolder.mOpenStrategyCb.setVisibility(View.GONE);
        //设置计划模式
        int model = maintainStrategyInfo.getModel();
        if (Constants.MAINTENANCE_STRATEGY_INTENT.equals(mFlag)){
            // Only the first date is shown here. An empty date list shows no time.
            String dateTimeString = maintainStrategyInfo.getDate().isEmpty() ? ""
                    : CyvoMexUtil.formatTime(String.valueOf(maintainStrategyInfo.getDate().get(0)), model);
            viewHolder.mStrategyTimeTv.setText("保养时间：" + dateTimeString);
        } else {
            if(maintainStrategyInfo.getPsType()==1){
                //定期巡检
                StringBuilder sb = new StringBuilder();
                // Commas go only between entries, so dates a and b give "fa,fb" with no trailing
                // comma, and an empty list shows just the label.
                for (int i = 0; i < maintainStrategyInfo.getDate().size(); i++) {
                    sb.append(CyvoMexUtil.formatTime(String.valueOf(maintainStrategyInfo.getDate().get(i)), model));
                    if(i<maintainStrategyInfo.getDate().size()-1){
                        sb.append(",");
                    }
                }
                viewHolder.mStrategyTimeTv.setText("巡检时间："+sb.toString());
            } else {
                //持续巡检
                String date = maintainStrategyInfo.getDate().isEmpty() ? "" : String.valueOf(maintainStrategyInfo.getDate().get(0));
                // Model picks the unit: 1 is hours, 2 is days and 3 is months. A first date of 6
                // with model 2 gives text ending in "6天".
                if(model==1){
                    viewHolder.mStrategyTimeTv.setText("巡检时间："+date+"小时");
                } else if(model==2){
                    viewHolder.mStrategyTimeTv.setText("巡检时间："+date+"天");
                } else if(model==3){
                    viewHolder.mStrategyTimeTv.setText("巡检时间："+date+"月");
                }
            }

        }
        // Listeners are set on every bind so that a recycled row acts on its current position, not
        // the one it was first created for.
        viewHolder.mModifyStrategyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipUtil.toModifyMaintainStrategyActivity(activity, Constants.EDIT_STRATEGY_INTENT, mData.get(position));
            }
        });
        viewHolder.mDeleteStrategyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown first and only then receives the activity and the position
                // of the strategy to delete.
                HintOutDialog hintOutDialog = new HintOutDialog(activity);
                hintOutDialog.show();
                hintOutDialog.setDeleteStrategy(activity, position);
            }
        });
        return convertView;
    }
}
