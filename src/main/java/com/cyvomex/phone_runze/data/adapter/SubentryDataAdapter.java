/*
 * Renders each sub-item (分项) as a row showing its name, its level and the parent name given to the
 * constructor. It reuses the meter-management row layout and replaces that layout's label texts.
 * Every row in one adapter shows the same parent name.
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
import com.cyvomex.phone_runze.data.model.SubentDataInfo;

import java.util.List;

/**
 * 分项数据列表适配器
 */
public class SubentryDataAdapter extends BasicAdapter<SubentDataInfo> {

    /**
     * Shown unchanged on every row; concatenating it with "" turns a null name into the text null.
     */
    private String mParentName;
    public SubentryDataAdapter(Context context, List<SubentDataInfo> dataList, String parentName) {
        super(context, dataList);
        mParentName = parentName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_meter_manage_layout, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mTextMeterLevelDes = (TextView) convertView.findViewById(R.id.text_meter_level_des);
            mViewHolder.mTextMeterNumDes = (TextView) convertView.findViewById(R.id.text_meter_number_des);
            mViewHolder.mTextMeterLevel = (TextView) convertView.findViewById(R.id.text_meter_level);
            mViewHolder.mTextMeterNum = (TextView) convertView.findViewById(R.id.text_meter_number);
            mViewHolder.mTextMeterName = (TextView) convertView.findViewById(R.id.text_meter_name);
            mViewHolder.mImageMeterRight = (IconFontTextView) convertView.findViewById(R.id.image_meter_right);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final SubentDataInfo dataInfo = mData.get(position);
        // 第 4 级为最底层分项，不显示右侧箭头
        if (dataInfo.getEdsLevel() == 4) {
            mViewHolder.mImageMeterRight.setVisibility(View.GONE);
        } else {
            mViewHolder.mImageMeterRight.setVisibility(View.VISIBLE);
        }
        // The layout's label views are reused for sub-item fields, so both labels are set on every
        // bind.
        mViewHolder.mTextMeterNumDes.setText("所属上级");
        mViewHolder.mTextMeterLevelDes.setText("分项等级");
        mViewHolder.mTextMeterNum.setText(mParentName + "");
        // For example, level 2 displays as "2 级".
        mViewHolder.mTextMeterLevel.setText(dataInfo.getEdsLevel() + " 级");
        mViewHolder.mTextMeterName.setText(dataInfo.getEdsName());
        return convertView;
    }

    /**
     * Caches the row's views in the convertView tag so a recycled row skips the findViewById
     * lookups.
     */
    public class ViewHolder {
        TextView mTextMeterName;
        TextView mTextMeterLevelDes;
        TextView mTextMeterLevel;
        TextView mTextMeterNumDes;
        TextView mTextMeterNum;
        IconFontTextView mImageMeterRight;
    }
}
