/*
 * Binds IncomeDisInfo rows to list items, one inflated item per position, showing each row's annum
 * text and its two ratio strings with a percent sign added.
 */
package com.cyvomex.phone_runze.earnings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.earnings.model.IncomeDisInfo;

import java.util.List;

public class EarnSeparateAdapter extends BasicAdapter<IncomeDisInfo> {

    private TextView mNumTv;
    private TextView mFirstPartyTv;
    private TextView mSecondPartyTv;

    public EarnSeparateAdapter(Context mcontext, List<IncomeDisInfo> mContents) {
        super(mcontext, mContents);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh item layout is inflated on every call and convertView is overwritten, so the
        // three label fields always refer to the row built most recently.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_earn_separate_layout, null);
        mNumTv = (TextView) convertView.findViewById(R.id.item_num_tv);
        mFirstPartyTv = (TextView) convertView.findViewById(R.id.item_first_party_tv);
        mSecondPartyTv = (TextView) convertView.findViewById(R.id.item_second_party_tv);

        IncomeDisInfo incomeDisInfo = mData.get(position);
        mNumTv.setText(incomeDisInfo.getAnnum());
        // The ratios are strings and get only "%" appended, so a stored "30" shows as "30%" and a
        // null ratio shows as "null%".
        mFirstPartyTv.setText(incomeDisInfo.getaEarningsRatio()+"%");
        mSecondPartyTv.setText(incomeDisInfo.getbEarningsRatio()+"%");

        return convertView;
    }
}
