/*
 * Binds a list of HistoryEarnInfo records to list rows, one row per record, showing its year,
 * month and value in three text views. Each getView call inflates a new row from
 * item_facilitator_history_layout and overwrites the convertView argument, so passed-in rows are
 * not reused.
 */
package com.cyvomex.phone_runze.facilitator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.earnings.model.HistoryEarnInfo;

import java.util.List;

/**
 * 节能服务商历史收益适配器
 */

public class FacilitatorHistoryAdapter extends BasicAdapter<HistoryEarnInfo> {

    /**
     * These hold only the views of the row built most recently, because every getView call
     * overwrites them.
     */
    private TextView mYearTv;
    private TextView mMonthTv;
    private TextView mEarningsTv;

    public FacilitatorHistoryAdapter(Context context, List<HistoryEarnInfo> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_facilitator_history_layout,null);
        mYearTv = (TextView) convertView.findViewById(R.id.item_year_tv);
        mMonthTv = (TextView) convertView.findViewById(R.id.item_month_tv);
        mEarningsTv = (TextView) convertView.findViewById(R.id.item_earnings_tv);

        HistoryEarnInfo mHistoryEarningInfo = mData.get(position);
        mYearTv.setText(mHistoryEarningInfo.getYear());
        // The value is joined with an empty string so setText gets its string form, whatever its
        // type.
        mEarningsTv.setText(mHistoryEarningInfo.getVal()+"");

        mMonthTv.setText(mHistoryEarningInfo.getMonth());
        return convertView;
    }
}
