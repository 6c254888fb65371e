/*
 * Shows, for each device, its current value beside its last value. Each value has a formatted
 * number plus unit, a percentage text and a horizontal bar scaled against a shared maximum. The
 * unit and maximum come from the constructor and can be replaced through the setters. The sign of
 * each item's difference picks the arrow glyph, the colours, and which bar gets which background.
 */
package com.cyvomex.phone_runze.message.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.customadapter.BaseAdapter4Recycle;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.index.view.message.model.LogDetailInfo;

import java.util.List;

/**
 * 日志详情adapter
 */
public class LogDetailAdapter extends BaseAdapter4Recycle<LogDetailInfo.DataBean.ItemDataBean> {

    private String mUnit;
    /**
     * The value that maps to the full 230 dp bar width. It should be positive and no smaller than
     * any value or last value, or a bar grows wider than 230 dp.
     */
    private int maxValue;

    public LogDetailAdapter(Context context, List<LogDetailInfo.DataBean.ItemDataBean> datas, String unit, int maxValue) {
        super(context, datas);
        this.mUnit = unit;
        this.maxValue = maxValue;
    }

    /**
     * A new maximum or unit only affects rows bound afterwards; nothing here refreshes rows
     * already on screen.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_log_detail_layout, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogDetailInfo.DataBean.ItemDataBean dataBean = mDatas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mDeviceNameTv.setText(dataBean.getName());
        viewHolder.mThisTimeValueTv.setText(CyvoMexUtil.formatNumber(String.valueOf(dataBean.getValue())) + mUnit);
        viewHolder.mThisTimePercentTv.setText(dataBean.getPercent());
        //设置width
        RelativeLayout.LayoutParams thisParams = new RelativeLayout.LayoutParams(ScreenUtil.dip2px(mContext, dataBean.getValue() * 230 / maxValue), ScreenUtil.dip2px(mContext, 8.0F));
        viewHolder.mThisTimeBarTv.setLayoutParams(thisParams);


        viewHolder.mLastTimeValueTv.setText(CyvoMexUtil.formatNumber(String.valueOf(dataBean.getLastValue())) + mUnit);
        viewHolder.mLastTimePercentTv.setText(dataBean.getLastPercent());
        // The last-period bar uses the same scale, so the two bar lengths can be compared
        // directly.
        RelativeLayout.LayoutParams lastParams = new RelativeLayout.LayoutParams(ScreenUtil.dip2px(mContext, dataBean.getLastValue() * 230 / maxValue), ScreenUtil.dip2px(mContext, 8.0F));
        viewHolder.mLastTimeBarTv.setLayoutParams(lastParams);

        int different = dataBean.getDifference();
        // Only the magnitude is printed; the arrow and colour below show the direction. For
        // example, a difference of -12 shows 12 with the green decline arrow.
        viewHolder.mEnergyDiffTv.setText("" + Math.abs(different));
        //设置不同显示
        if (different <= 0) {
            viewHolder.mDiffArrowIcon.setDrawabelValue(mContext.getString(R.string.icon_decline_arrow));
            viewHolder.mDiffArrowIcon.setTextColor(ContextCompat.getColor(mContext, R.color.circle_green_color));
            viewHolder.mEnergyDiffTv.setTextColor(ContextCompat.getColor(mContext, R.color.circle_green_color));

            viewHolder.mThisTimeBarTv.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.round_save_bg,null));
            viewHolder.mLastTimeBarTv.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.round_index_yellow_bg,null));
        } else {
            viewHolder.mDiffArrowIcon.setDrawabelValue(mContext.getString(R.string.icon_rise_arrow));
            viewHolder.mDiffArrowIcon.setTextColor(ContextCompat.getColor(mContext, R.color.setting_yellow_color));
            viewHolder.mEnergyDiffTv.setTextColor(ContextCompat.getColor(mContext, R.color.setting_yellow_color));

            viewHolder.mThisTimeBarTv.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.round_index_yellow_bg,null));
            viewHolder.mLastTimeBarTv.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.round_save_bg,null));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mDeviceNameTv;
        TextView mThisTimeValueTv;
        IconFontTextView mDiffArrowIcon;
        TextView mEnergyDiffTv;
        TextView mThisTimePercentTv;
        RelativeLayout mThisTimeBarRl;
        TextView mThisTimeBarTv;
        TextView mLastTimeValueTv;
        TextView mLastTimePercentTv;
        RelativeLayout mLastTimeBarRl;
        TextView mLastTimeBarTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
