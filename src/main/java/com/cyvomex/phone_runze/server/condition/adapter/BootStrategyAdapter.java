/*
 * Renders each strategy as a row with its name, person in charge and time ranges, and wires edit,
 * delete and enable actions for it. The flag extra of the hosting activity decides whether the
 * enable checkbox and its state label are shown. Toggling a checkbox keeps at most one strategy
 * enabled in the shared data list, redraws the list and reports the change to
 * BootStrategyActivity, so the adapter must be created with that activity as its context. Editing
 * opens the add-strategy screen with the row's item, and deleting opens a confirmation dialog
 * given the row's position.
 */
package com.cyvomex.phone_runze.server.condition.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.data.dialog.HintOutDialog;
import com.cyvomex.phone_runze.server.condition.activity.BootStrategyActivity;
import com.cyvomex.phone_runze.server.condition.model.BootStrategyInfo;

import java.util.List;

public class BootStrategyAdapter extends BasicAdapter<BootStrategyInfo> {
    private Activity activity;

    public BootStrategyAdapter(Context context, List<BootStrategyInfo> data) {
        super(context, data);
        // The cast fails at construction if the context is not an Activity; the activity is needed
        // for its intent and for starting screens and dialogs.
        activity = (Activity) context;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Child views are inflated and cached only for a new row; recycled rows reuse the holder
        // stored in the tag.
        if (view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_boot_strategy,null);
            holder = new ViewHolder();
            holder.mStrategyNameTv = (TextView) view.findViewById(R.id.tv_boot_strategy_name);
            holder.mBootStateTv = (TextView) view.findViewById(R.id.tv_boot_state);
            holder.mOpenStrategyCb = (CheckBox) view.findViewById(R.id.cb_open_boot_strategy);
            holder.mStrategyHeaderTv = (TextView) view.findViewById(R.id.tv_boot_strategy_header);
            holder.mStrategyTimeTv = (TextView) view.findViewById(R.id.tv_boot_strategy_time);
            holder.mModifyStrategyTv = (TextView) view.findViewById(R.id.tv_modify_strategy);
            holder.mDeleteStrategyTv = (TextView) view.findViewById(R.id.tv_delete_strategy);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        BootStrategyInfo item = mData.get(position);
        holder.mStrategyNameTv.setText(item.getName());
        holder.mStrategyHeaderTv.setText("负责人：" + item.getSuNike());
        // Model 1 lists each boot/shutdown pair, and any other model shows the whole day. Two
        // pairs give text of the form start1-end1,start2-end2, with each time passed through
        // formatTime with argument 2; an empty list leaves only the label.
        if (item.getModel() == 1){
            List<BootStrategyInfo.DateBean> times = item.getDate();
            StringBuffer mStringBuffer = new StringBuffer();
            String bootString;
            String offString;
            for (int i = 0; i < times.size(); i++) {
                BootStrategyInfo.DateBean bootBean = times.get(i);
                String bootTime = String.valueOf(bootBean.getBootTime());
                String offTime = String.valueOf(bootBean.getShutdownTime());
                bootString = CyvoMexUtil.formatTime(bootTime,2);
                offString = CyvoMexUtil.formatTime(offTime,2);
                mStringBuffer.append(bootString);
                mStringBuffer.append("-");
                mStringBuffer.append(offString);
                if (i < times.size() - 1){
                    mStringBuffer.append(",");
                }
            }
            holder.mStrategyTimeTv.setText("开机时段：" + mStringBuffer.toString());
        }else {
            holder.mStrategyTimeTv.setText("开机时段：00:00-24:00");
        }
        // Read on every row so visibility follows the activity's current flag; a flag matching
        // none of the three leaves visibility as the recycled row had it.
        String channel = activity.getIntent().getStringExtra(Constants.FLAG_INTENT);
        if (Constants.BOOT_STRATEGY_INTENT.equals(channel)){
            holder.mBootStateTv.setVisibility(View.VISIBLE);
            holder.mOpenStrategyCb.setVisibility(View.VISIBLE);
        }else if (Constants.MAINTENANCE_STRATEGY_INTENT.equals(channel)){
            holder.mBootStateTv.setVisibility(View.GONE);
            holder.mOpenStrategyCb.setVisibility(View.GONE);
        }else if (Constants.PATROL_STRATEGY_INTENT.equals(channel)){
            holder.mBootStateTv.setVisibility(View.GONE);
            holder.mOpenStrategyCb.setVisibility(View.GONE);
        }
        // Cleared before setChecked so that setting the state of a recycled row does not fire the
        // listener from the row it showed before, which would change data and post a request for
        // the wrong position.
        holder.mOpenStrategyCb.setOnCheckedChangeListener(null);
        if (item.isEnable()){
            holder.mBootStateTv.setText("启用中");
            holder.mOpenStrategyCb.setChecked(true);
        }else {
            holder.mBootStateTv.setText("");
            holder.mOpenStrategyCb.setChecked(false);
        }
        holder.mOpenStrategyCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking row 2 of four enables it and disables rows 0, 1 and 3; unchecking it
                // leaves all four disabled.
                for (int i = 0; i < mData.size(); i++) {
                    if (i == position){
                        mData.get(i).setEnable(isChecked);
                    }else {
                        mData.get(i).setEnable(false);
                    }
                }
                // Redrawing first makes the other rows' checkboxes show their cleared states
                // before the post; the cast fails if the hosting activity is not
                // BootStrategyActivity.
                notifyDataSetChanged();
                ((BootStrategyActivity)activity).postStrategyState(position, isChecked);
            }
        });
        holder.mModifyStrategyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item object itself from the current data list, looked up by position
                // at click time.
                TipUtil.toAddBootStrategyActivity(activity, Constants.EDIT_STRATEGY_INTENT, mData.get(position));
            }
        });
        holder.mDeleteStrategyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HintOutDialog dialog = new HintOutDialog(activity);
                dialog.show();
                dialog.setDeleteStrategy(activity, position);
            }
        });
        return view;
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
}
