/*
 * Fills one RecyclerView row per DiagnosticReportInfo and opens its report when the row is tapped.
 * onCreateViewHolder inflates the row and builds a ViewHolder, whose constructor binds the text
 * fields through ButterKnife. onBindViewHolder uses the item's type to pick weekly or monthly
 * labels. It then writes usage, waste and cumulative figures, each passed through
 * CyvoMexUtil.kwhToOther with a kWh or 元 suffix. The date given to the constructor is shared by
 * every row's click handler.
 */
package com.cyvomex.phone_runze.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.customadapter.BaseAdapter4Recycle;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.message.model.DiagnosticReportInfo;

import java.util.List;

/**
 * 每个分项诊断信息
 */
public class SubitemDiagnosticAdapter extends BaseAdapter4Recycle<DiagnosticReportInfo> {
    private String edwId;
    /**
     * Passed unchanged to TipUtil.toDiagnosticReportActivity with the tapped row's item.
     */
    private String date;

    public SubitemDiagnosticAdapter(Context context, List<DiagnosticReportInfo> datas, String edwId, String date) {
        super(context, datas);
        this.edwId = edwId;
        this.date = date;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_subitem_diagnostic,parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // position comes from RecyclerView and indexes mDatas directly. The list must not change
        // size without notifying the adapter, or get can throw IndexOutOfBoundsException.
        final DiagnosticReportInfo diagnosticReportInfo = mDatas.get(position);
        int type = diagnosticReportInfo.getType();
        viewHolder.mSubitemNameTv.setText(diagnosticReportInfo.getEdsName());
        // savingRate is a String joined as is, so "12.5" shows as 节能潜力：12.5% and a null shows as
        // null%.
        viewHolder.mEnergySavingTv.setText("节能潜力：" + diagnosticReportInfo.getSavingRate() + "%");
        // Only type 1 selects weekly labels. Any other value, including 0 or 2, falls to the
        // monthly labels.
        if (type == 1) { //周数据
            viewHolder.mElectricNameTv.setText("周用电：");
            viewHolder.mWastageNameTv.setText("周浪费量：");
            viewHolder.mWasteMoneyTv.setText("周浪费：" + CyvoMexUtil.kwhToOther(mContext, ((float) diagnosticReportInfo.getData().getWaster().getMoney())) + "元");
        } else { //月数据
            viewHolder.mElectricNameTv.setText("月用电：");
            viewHolder.mWastageNameTv.setText("月浪费量：");
            viewHolder.mWasteMoneyTv.setText("月浪费：" + CyvoMexUtil.kwhToOther(mContext, ((float) diagnosticReportInfo.getData().getWaster().getMoney())) + "元");
        }
        // getData() and its waster, dosage and cumulative beans must all be non-null, or binding
        // throws NullPointerException.
        DiagnosticReportInfo.WasterBean dosage = diagnosticReportInfo.getData().getDosage();
        // The double is narrowed to float before conversion, so 12.3456789 becomes 12.345679.
        viewHolder.mElectricPowerTv.setText(CyvoMexUtil.kwhToOther(mContext, (float) dosage.getVal()) + "kWh");
        DiagnosticReportInfo.WasterBean waster = diagnosticReportInfo.getData().getWaster();
        viewHolder.mWastageTv.setText(CyvoMexUtil.kwhToOther(mContext, (float) waster.getVal()) + "kWh");

        DiagnosticReportInfo.WasterBean cumulative = diagnosticReportInfo.getData().getCumulative();
        viewHolder.mTotalWastageTv.setText(CyvoMexUtil.kwhToOther(mContext, (float) cumulative.getVal())+"kWh");
        viewHolder.mTotalWasteMoneyTv.setText(CyvoMexUtil.kwhToOther(mContext, (float) cumulative.getMoney())+"元");
        // A new listener replaces the previous one each time a recycled row is bound, so a tap
        // always opens the item currently shown.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipUtil.toDiagnosticReportActivity(mContext,diagnosticReportInfo,date);
            }
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mSubitemNameTv;
        TextView mEnergySavingTv;
        TextView mElectricNameTv;
        TextView mElectricPowerTv;
        TextView mWastageNameTv;
        TextView mWastageTv;
        TextView mWasteMoneyTv;
        TextView mTotalWastageTv;
        TextView mTotalWasteMoneyTv;
        /**
         * This field hides RecyclerView.ViewHolder's own itemView. The constructor sets both to
         * the same row view, so onBindViewHolder attaches its listener to that row.
         */
        private View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the nine TextView fields through the binder before any bind call reads them.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
