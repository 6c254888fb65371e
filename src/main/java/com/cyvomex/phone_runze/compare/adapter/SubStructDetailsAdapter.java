/*
 * Lists SubStructInfo values, each with a time label built from group and the stored year, month
 * and day. getView formats the value with CyvoMexUtil.kwhToOther and picks the label pattern by
 * group. The notifyDataSetChanged overload swaps the list and all parameters at once before
 * refreshing.
 */
package com.cyvomex.phone_runze.compare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.model.SubStructInfo;

import java.util.List;

public class SubStructDetailsAdapter extends BasicAdapter<SubStructInfo> {

    private String unit, day, month, year;
    private int group;

    public SubStructDetailsAdapter(Context context, List<SubStructInfo> list, String unit, int group, String year, String month, String day) {
        super(context, list);
        this.unit = unit;
        this.group = group;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sub_struct_details_layout, null);
            holder = new ViewHolder();
            holder.mTextSubStructTime = (TextView) convertView.findViewById(R.id.text_sub_struct_details_time);
            holder.mTextSubStructName = (TextView) convertView.findViewById(R.id.text_sub_struct_details_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SubStructInfo subStructInfo = mData.get(position);

        holder.mTextSubStructName.setText(CyvoMexUtil.kwhToOther(mContext,subStructInfo.getVal()));

        // Group 0 gives "date年", 1 gives "day日 date时", 2 gives "month月 date日", and 3 gives "year年
        // date月". For example, group 2 with month "5" and date 12 shows "5月 12日". Any other group
        // leaves the recycled label unchanged.
        if (group == 0) {
            holder.mTextSubStructTime.setText(subStructInfo.getDate() + "年");
        } else if (group == 1) {
            holder.mTextSubStructTime.setText(day + "日 " + subStructInfo.getDate() + "时");
        } else if (group == 2) {
            holder.mTextSubStructTime.setText(month + "月 " + subStructInfo.getDate() + "日");
        } else if (group == 3) {
            holder.mTextSubStructTime.setText(year + "年 " + subStructInfo.getDate() + "月");
        }

        return convertView;
    }

    /**
     * Replaces the list reference and all label parameters before calling the base refresh, so the
     * next binding sees them together.
     */
    public void notifyDataSetChanged(List<SubStructInfo> mData, String unit, int group, String year, String month, String day) {
        this.mData = mData;
        this.unit = unit;
        this.group = group;
        this.year = year;
        this.month = month;
        this.day = day;
        notifyDataSetChanged();
    }

    class ViewHolder {
        private TextView mTextSubStructName, mTextSubStructTime;
    }
}
