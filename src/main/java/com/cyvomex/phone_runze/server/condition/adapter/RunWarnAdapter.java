/*
 * Lists run-warning entries, one row per PatrolAlarmInfo.ItemDataBean, showing each entry's name
 * and value as text. getView inflates a row only when no recycled view is passed in. It keeps the
 * two TextViews in a ViewHolder stored as the tag, so reused rows skip the id lookups.
 */
package com.cyvomex.phone_runze.server.condition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.condition.model.PatrolAlarmInfo;

import java.util.List;

public class RunWarnAdapter extends BasicAdapter<PatrolAlarmInfo.ItemDataBean> {

    public RunWarnAdapter(Context context, List<PatrolAlarmInfo.ItemDataBean> mData) {
        super(context, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The findViewById lookups run only for newly inflated rows. Recycled rows take their
        // views from the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_run_warn_layout, null);
            holder = new ViewHolder();
            holder.mRunWarnName = (TextView) convertView.findViewById(R.id.text_run_warn_item_name);
            holder.mRunWarnTimes = (TextView) convertView.findViewById(R.id.text_run_warn_item_times);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PatrolAlarmInfo.ItemDataBean info = mData.get(position);
        holder.mRunWarnName.setText(info.getName());
        // Appending an empty string turns the value into its string form, so setText always
        // receives text whatever type getVal returns.
        holder.mRunWarnTimes.setText(info.getVal() + "");
        return convertView;
    }

    class ViewHolder {
        TextView mRunWarnName;
        TextView mRunWarnTimes;
    }
}
