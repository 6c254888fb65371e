/*
 * Fills list rows for energy breakdown entries, each showing a name, percent, unit and value. A
 * recycled convertView is reused when one is passed in, with its looked-up child views kept in a
 * ViewHolder stored as the view's tag. This way findViewById runs only for newly inflated rows.
 */
package com.cyvomex.phone_runze.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.index.view.message.model.EnergySituatInfo;

import java.util.List;

public class MessageBottomSubAdapter extends BasicAdapter<EnergySituatInfo> {

    /**
     * The single info whose unit is shown on every row, whichever entry the row displays.
     */
    EnergySituatInfo mInfo;

    public MessageBottomSubAdapter(Context context, List<EnergySituatInfo> data,
                                   EnergySituatInfo info) {
        super(context, data);
        mInfo = info;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null)
        {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_bottom_sub, null);
            holder = new ViewHolder();
            holder.mRelativePieCircle = (RelativeLayout) convertView.findViewById(R.id.relative_pie_circle_color);
            holder.mTextBottomSubName = (TextView) convertView.findViewById(R.id.text_bottom_sub_name);
            holder.mTextBottomSubPrecent = (TextView) convertView.findViewById(R.id.text_bottom_sub_precent);
            holder.mTextBottomSubUnit = (TextView) convertView.findViewById(R.id.text_bottom_sub_unit);
            holder.mTextBottomSubValue = (TextView) convertView.findViewById(R.id.text_bottom_sub_value);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        EnergySituatInfo info = mData.get(position);
        holder.mTextBottomSubName.setText(info.getName());
        holder.mTextBottomSubPrecent.setText(info.getPercent());
        holder.mTextBottomSubUnit.setText(mInfo.getUnit());
        // Appending an empty string converts the value to its string form before setText.
        holder.mTextBottomSubValue.setText(info.getValue() + "");
        return convertView;
    }
    /**
     * Plain holder for the child views, looked up once per inflated row.
     */
    public class ViewHolder{
        RelativeLayout mRelativePieCircle;
        TextView mTextBottomSubName;
        TextView mTextBottomSubPrecent;
        TextView mTextBottomSubUnit;
        TextView mTextBottomSubValue;


    }

}
