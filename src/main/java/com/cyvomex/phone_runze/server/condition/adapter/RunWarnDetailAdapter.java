/*
 * Lists run-warning detail records. Each row shows the record's start time as a formatted date and
 * time and, for records whose over value is 1, the person and content text. Rows are recycled
 * through a ViewHolder kept in the view's tag.
 */
package com.cyvomex.phone_runze.server.condition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.condition.model.RunWarnDetailInfo;

import java.util.List;

public class RunWarnDetailAdapter extends BasicAdapter<RunWarnDetailInfo> {

    public RunWarnDetailAdapter(Context context, List<RunWarnDetailInfo> mData) {
        super(context, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_run_warn_detail_layout, null);
            holder = new ViewHolder();
            holder.mRunWarnTime = (TextView) convertView.findViewById(R.id.text_detail_item_time);
            holder.mRunWarnName = (TextView) convertView.findViewById(R.id.text_detail_item_name);
            holder.mRunWarnResult = (TextView) convertView.findViewById(R.id.text_detail_item_result);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RunWarnDetailInfo info = mData.get(position);
        // getStartTime is read as a string of at least 14 characters and cut into fields joined by
        // dashes, two tabs and colons, so 12345678901234 gives 1234-56-78\t\t90:12:34. A shorter
        // value throws StringIndexOutOfBoundsException.
        String mRunTime = String.valueOf(info.getStartTime()).substring(0, 4) + "-" +
                String.valueOf(info.getStartTime()).substring(4, 6) + "-" +
                String.valueOf(info.getStartTime()).substring(6, 8) + "\t\t" +
                String.valueOf(info.getStartTime()).substring(8, 10) + ":" +
                String.valueOf(info.getStartTime()).substring(10, 12) + ":" +
                String.valueOf(info.getStartTime()).substring(12, 14);

        holder.mRunWarnTime.setText(mRunTime);
        // Both branches set visibility because a recycled row may still hold another record's
        // state. When over is not 1, the name is removed from the layout, while the result only
        // turns invisible and keeps its space.
        if (info.getOver() == 1) {
            holder.mRunWarnName.setVisibility(View.VISIBLE);
            holder.mRunWarnResult.setVisibility(View.VISIBLE);
            holder.mRunWarnName.setText(info.getSuNike());
            holder.mRunWarnResult.setText(info.getContent());
        } else {
            holder.mRunWarnName.setVisibility(View.GONE);
            holder.mRunWarnResult.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView mRunWarnTime;
        TextView mRunWarnName;
        TextView mRunWarnResult;
    }
}
