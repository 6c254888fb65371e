/*
 * Renders maintenance and patrol strategies in the same row layout as the boot list, always hiding
 * the enable checkbox and state label. The flag passed to the constructor picks the time text:
 * maintenance shows the first date, while patrol either lists every date or shows one interval
 * with a unit chosen by the item's model. Edit opens the patrol modify screen with the row's item,
 * and delete opens a confirmation dialog given the row's position.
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
import com.cyvomex.phone_runze.server.condition.model.PostCheckStrategyInfo;

import java.util.List;

public class CheckStrategyAdapter extends BasicAdapter<PostCheckStrategyInfo> {
    private Activity activity;
    private String mFlag;

    public CheckStrategyAdapter(Context context, List<PostCheckStrategyInfo> data, String flag) {
        super(context, data);
        activity = (Activity) context;
        mFlag = flag;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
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
        PostCheckStrategyInfo item = mData.get(position);
        holder.mStrategyNameTv.setText(item.getName());
        holder.mStrategyHeaderTv.setText("负责人：" + item.getSuNike());
        // Hidden on every row because rows here have no enable toggle; nothing here sets them
        // visible, so recycled rows stay hidden too.
        holder.mBootStateTv.setVisibility(View.GONE);
        holder.mOpenStrategyCb.setVisibility(View.GONE);

        // The model value serves twice: as the format argument for formatTime and, for interval
        // patrols, as the unit selector.
        int model = Integer.valueOf( item.getModel());
        if (Constants.MAINTENANCE_STRATEGY_INTENT.equals(mFlag)){
            // Maintenance shows only the first date. An empty date list shows no time.
            String maintainTime = item.getDate().isEmpty() ? ""
                    : CyvoMexUtil.formatTime(String.valueOf(item.getDate().get(0)), model);
            holder.mStrategyTimeTv.setText("保养时间："+ maintainTime);
        }else {
            // psType 1 lists each date formatted with the model and joined by commas, so three
            // dates give f1,f2,f3; any other psType treats the first date as an interval.
            if (item.getPsType() == 1){
            String dateString;
            StringBuilder mStringBuilder = new StringBuilder();
            for (int i = 0; i < item.getDate().size(); i++) {
                dateString = CyvoMexUtil.formatTime(String.valueOf(item.getDate().get(i)), model);
                mStringBuilder.append(dateString);
                if (i < item.getDate().size() - 1){
                    mStringBuilder.append(",");
                }
            }
            holder.mStrategyTimeTv.setText("巡检时间：" + mStringBuilder.toString());
            }else{
                // An empty date list gives an empty number before the unit.
                String date = item.getDate().isEmpty() ? "" : String.valueOf(item.getDate().get(0));
                // Model 1 means hours, 2 days and 3 months; any other model sets no text, leaving
                // the recycled row's time text in place.
                if (model == 1){
                    holder.mStrategyTimeTv.setText("巡检时间：" + date + "小时");
                }else if (model == 2){
                    holder.mStrategyTimeTv.setText("巡检时间：" + date + "天");
                }else if (model == 3){
                    holder.mStrategyTimeTv.setText("巡检时间：" + date + "月");
                }
            }
        }
        holder.mModifyStrategyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maintenance and patrol rows both open the same modify screen, with the item
                // looked up at click time.
                TipUtil.toModifyPatrolStrategyActivity(activity, Constants.EDIT_STRATEGY_INTENT, mData.get(position));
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
