/*
 * Lists region nodes as rows on the shared meter-row layout, showing each node's building name,
 * its level and a parent name that is the same for every row. Rows are recycled through a
 * ViewHolder kept in the view tag, and every bind sets all six views again.
 */
package com.cyvomex.phone_runze.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.ClassifyDataInfo;

import java.util.List;

public class ClassifyDataAdapter extends BasicAdapter<ClassifyDataInfo> {
    private String mParentName;

    public ClassifyDataAdapter(Context mContext, List<ClassifyDataInfo> mData,String mParentName) {
        super(mContext, mData);
        this.mParentName = mParentName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_meter_manage_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.mTextMeterLevelDes = (TextView) convertView.findViewById(R.id.text_meter_level_des);
            viewHolder.mTextMeterNumDes =(TextView) convertView.findViewById(R.id.text_meter_number_des);
            viewHolder.mTextMeterLevel = (TextView) convertView.findViewById(R.id.text_meter_level);
            viewHolder.mTextMeterNum =(TextView) convertView.findViewById(R.id.text_meter_number);
            viewHolder.mTextMeterName =(TextView) convertView.findViewById(R.id.text_meter_name);
            viewHolder.mImageMeterRight =(IconFontTextView) convertView.findViewById(R.id.image_meter_right);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        ClassifyDataInfo mClassifyDataInfo = mData.get(position);
        // Level 4 rows hide the right arrow and all others show it. Both branches are needed
        // because a reused row may carry the previous row's visibility.
        if (mClassifyDataInfo.getEsLevel() == 4) {
            viewHolder.mImageMeterRight.setVisibility(View.GONE);
        } else {
            viewHolder.mImageMeterRight.setVisibility(View.VISIBLE);
        }
        // The shared layout's label slots are renamed to "parent" and "region level".
        viewHolder.mTextMeterNumDes.setText("所属上级");
        viewHolder.mTextMeterLevelDes.setText("区域等级");
        // Concatenating with "" turns a null parent name into the text "null".
        viewHolder.mTextMeterNum.setText(mParentName+"");
        // Level 3, for example, is shown as "3 级", the level number followed by the level
        // character.
        viewHolder.mTextMeterLevel.setText(mClassifyDataInfo.getEsLevel() + " 级");
        viewHolder.mTextMeterName.setText(mClassifyDataInfo.getEsBuilding());
        return convertView;
    }

    public class ViewHolder {
        TextView mTextMeterLevelDes ;
        TextView mTextMeterNumDes ;
        TextView mTextMeterLevel ;
        TextView mTextMeterNum ;
        TextView mTextMeterName;
        IconFontTextView mImageMeterRight ;
    }


}
