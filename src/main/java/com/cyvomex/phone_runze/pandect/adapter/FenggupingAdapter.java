/*
 * Shows one row per FenggupingDetailInfo.DataListBean item in a RecyclerView, with a shortened
 * date and four formatted energy values: peak, trough, normal and total. onCreateViewHolder
 * inflates the row and the ViewHolder looks up its five TextViews once. After that,
 * onBindViewHolder only has to write text into them for each position.
 */
package com.cyvomex.phone_runze.pandect.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.customadapter.BaseAdapter4Recycle;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.pandect.model.FenggupingDetailInfo;

import java.util.List;

public class FenggupingAdapter extends BaseAdapter4Recycle<FenggupingDetailInfo.DataListBean> {

    public FenggupingAdapter(Context context, List<FenggupingDetailInfo.DataListBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_fengguping_detail, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FenggupingDetailInfo.DataListBean fenggupingInfo = mDatas.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        // substring(5) drops the first five characters of the date string, so a date shorter than
        // five characters throws StringIndexOutOfBoundsException and a null date throws
        // NullPointerException.
        viewHolder.mDateTv.setText(fenggupingInfo.getDate().substring(5));
        // Appending "" turns the numeric value into a String, because that is what
        // CyvoMexUtil.formatNumber takes.
        viewHolder.mPeakEnergyTv.setText(CyvoMexUtil.formatNumber(fenggupingInfo.getPeakVal() + ""));
        viewHolder.mTroughEnergyTv.setText(CyvoMexUtil.formatNumber(fenggupingInfo.getTroughsVal() + ""));
        viewHolder.mNormalEnergyTv.setText(CyvoMexUtil.formatNumber(fenggupingInfo.getFlatseVal() + ""));
        viewHolder.mTotalEnergyTv.setText(CyvoMexUtil.formatNumber(fenggupingInfo.getVal() + ""));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mDateTv, mPeakEnergyTv, mTroughEnergyTv, mNormalEnergyTv, mTotalEnergyTv;

        /**
         * Each view is found once when the holder is built, so rebinding a recycled row does no
         * further lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mDateTv = (TextView) itemView.findViewById(R.id.tv_date);
            mPeakEnergyTv = (TextView) itemView.findViewById(R.id.tv_peak_energy);
            mTroughEnergyTv = (TextView) itemView.findViewById(R.id.tv_trough_energy);
            mNormalEnergyTv = (TextView) itemView.findViewById(R.id.tv_normal_energy);
            mTotalEnergyTv = (TextView) itemView.findViewById(R.id.tv_total_energy);
        }
    }
}
