/*
 * Renders SubStructInfo entries as horizontal bars scaled against maxValue, with a name,
 * percentage, formatted value and a drill-down button. Rows reuse views through ViewHolder, so
 * getView resets every style it sets on each bind. The code and state given at construction are
 * passed with the item id to TipUtil when the row or the button is tapped.
 */
package com.cyvomex.phone_runze.compare.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.model.SubStructInfo;

import java.util.List;

public class SubStructAdapter extends BasicAdapter<SubStructInfo> {

    /**
     * This is the value that maps to the full 230 dp bar width. setMaxValue can change it later.
     */
    private float maxValue;
    private String state;
    private int code;

    public SubStructAdapter(Context context, List<SubStructInfo> list, int code, String state, float maxValue) {
        super(context, list);
        this.state = state;
        this.code = code;
        this.maxValue = maxValue;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final SubStructInfo subStructInfo = mData.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sub_struct_layout, null);
            holder = new ViewHolder();
            holder.mTextChildName = (TextView) convertView.findViewById(R.id.text_custom_bar_child_name);
            holder.mTextChildValue = (TextView) convertView.findViewById(R.id.text_custom_bar_child_value);
            holder.mTextChildPercent = (TextView) convertView.findViewById(R.id.tv_custom_bar_child_percent);
            holder.mTextChildBar = (TextView) convertView.findViewById(R.id.text_custom_bar_child_bar);
            holder.mRlChildBar = (RelativeLayout) convertView.findViewById(R.id.rl_custom_bar_child_bar);
            holder.mToChildTv = (TextView) convertView.findViewById(R.id.tv_sub_struct_to_child);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When state is "3", the drill-down button is hidden. Otherwise its look and enabled flag
        // follow isChildren, and a disabled button receives no clicks.
        if ("3".equals(state)) {
            holder.mToChildTv.setVisibility(View.GONE);
        } else {
            holder.mToChildTv.setVisibility(View.VISIBLE);

            if (subStructInfo.getIsChildren() == 0) {
                holder.mToChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.struct_no_child_color));
                holder.mToChildTv.setBackgroundResource(R.drawable.round_cb_grey_bg);
                holder.mToChildTv.setEnabled(false);
            } else {
                holder.mToChildTv.setTextColor(ContextCompat.getColor(mContext, R.color.blue_point_text_color));
                holder.mToChildTv.setBackgroundResource(R.drawable.round_cb_blue_bg);
                holder.mToChildTv.setEnabled(true);
            }
        }

        // The width is val / maxValue × 230 dp and the height is 8 dp. For example, a val of 50
        // with maxValue 200 gives 57.5 dp before dip2px converts it to pixels.
        holder.mTextChildBar.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtil.dip2px(mContext, subStructInfo.getVal() / maxValue * 230), ScreenUtil.dip2px(mContext, 8)));
        // The colour depends only on position: the first four rows are red, orange, yellow and
        // light green, and every later row is green. The base background is set on every bind, so
        // a recycled row drops the grey from a previous zero value.
        if (position == 0) {
            holder.mTextChildBar.setBackgroundResource(R.drawable.round_bar_red_bg);
            holder.mRlChildBar.setBackgroundResource(R.drawable.round_bar_red_base_bg);
        } else if (position == 1) {
            holder.mTextChildBar.setBackgroundResource(R.drawable.round_bar_orange_bg);
            holder.mRlChildBar.setBackgroundResource(R.drawable.round_bar_orange_base_bg);
        } else if (position == 2) {
            holder.mTextChildBar.setBackgroundResource(R.drawable.round_bar_yellow_bg);
            holder.mRlChildBar.setBackgroundResource(R.drawable.round_bar_yellow_base_bg);
        } else if (position == 3) {
            holder.mTextChildBar.setBackgroundResource(R.drawable.round_bar_lightg_bg);
            holder.mRlChildBar.setBackgroundResource(R.drawable.round_bar_lightg_base_bg);
        } else {
            holder.mTextChildBar.setBackgroundResource(R.drawable.round_bar_green_bg);
            holder.mRlChildBar.setBackgroundResource(R.drawable.round_bar_green_base_bg);
        }

        // This check runs after the colour branch so that a zero value overrides only the base
        // background with grey.
        if (subStructInfo.getVal() == 0) {
            holder.mRlChildBar.setBackgroundResource(R.drawable.round_bar_grey_base_bg);
        }

        holder.mTextChildName.setText(subStructInfo.getName());
        holder.mTextChildPercent.setVisibility(View.VISIBLE);
        holder.mTextChildPercent.setText(subStructInfo.getPercentage());
        holder.mTextChildValue.setText(CyvoMexUtil.kwhToOther(mContext, subStructInfo.getVal()));

        // Both listeners are set again on every bind so that they capture this row's subStructInfo
        // rather than the one the recycled view last showed.
        holder.mToChildTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toEnergyStructActivity(mContext, code, state, subStructInfo.getId());
            }
        });

        // Tapping the whole row opens the details screen with the item's id and name. The button
        // instead opens the structure screen with just the id.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toEnergyStructDetailsActivity(mContext, code, state, subStructInfo.getId(), subStructInfo.getName());
            }
        });

        return convertView;
    }

    /**
     * Rows bound afterwards use the new scale. Rows already on screen keep their width until they
     * are bound again.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    class ViewHolder {
        private TextView mTextChildName, mTextChildValue, mTextChildPercent, mTextChildBar, mToChildTv;
        private RelativeLayout mRlChildBar;
    }

}
