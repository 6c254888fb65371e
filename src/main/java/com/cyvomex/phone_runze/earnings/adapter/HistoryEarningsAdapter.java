/*
 * Fills each history row from a HistoryEarnInfo entry, putting its year text and earnings text
 * into two labels of a newly inflated item layout.
 */
package com.cyvomex.phone_runze.earnings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.earnings.model.HistoryEarnInfo;

import java.util.List;

public class HistoryEarningsAdapter extends BasicAdapter<HistoryEarnInfo> {

    private TextView mYearTv;
    TextView mEarningsTv;

    public HistoryEarningsAdapter(Context mcontext, List<HistoryEarnInfo> mContents) {
        super(mcontext, mContents);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and overwrites convertView, so both label fields point at
        // the last row built.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_earning_layout, null);
        mYearTv = (TextView) convertView.findViewById(R.id.item_year_tv);
        mEarningsTv = (TextView) convertView.findViewById(R.id.item_earnings_tv);

        HistoryEarnInfo subHistoryEarnInfo = mData.get(position);

        mYearTv.setText(subHistoryEarnInfo.getYear());
        // The earnings text is set as given, with no unit or formatting added.
        mEarningsTv.setText(subHistoryEarnInfo.getmEarnings());

        return convertView;
    }
}
