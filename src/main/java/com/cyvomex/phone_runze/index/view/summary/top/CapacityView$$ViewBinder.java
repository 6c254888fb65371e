/*
 * Binds the six views of CapacityView's inflated layout to its fields and releases them again.
 * bind looks up each id in source and casts the view to the field type, including the LinearLayout
 * for the see-more row. A missing id fails with the quoted field description. unbind nulls the
 * same six fields.
 */
package com.cyvomex.phone_runze.index.view.summary.top;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class CapacityView$$ViewBinder<T extends CapacityView> implements ButterKnife.ViewBinder<T> {
    /**
     * CapacityView.initView reaches this through ButterKnife.bind with the inflated root. The
     * fields stay null until then, so anything that reads them must run after that call.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTitleNameTv'");
        target.mTitleNameTv = finder.castView(view, R.id.tv_title_name, "field 'mTitleNameTv'");
        view = finder.findRequiredView(source, R.id.tv_total_energy, "field 'mTotalEnergyTv'");
        target.mTotalEnergyTv = finder.castView(view, R.id.tv_total_energy, "field 'mTotalEnergyTv'");
        view = finder.findRequiredView(source, R.id.tv_total_output, "field 'mTotalOutputTv'");
        target.mTotalOutputTv = finder.castView(view, R.id.tv_total_output, "field 'mTotalOutputTv'");
        view = finder.findRequiredView(source, R.id.tv_unit_consumption, "field 'mUnitConsumptionTv'");
        target.mUnitConsumptionTv = finder.castView(view, R.id.tv_unit_consumption, "field 'mUnitConsumptionTv'");
        view = finder.findRequiredView(source, R.id.tv_unit_cost, "field 'mUnitCostTv'");
        target.mUnitCostTv = finder.castView(view, R.id.tv_unit_cost, "field 'mUnitCostTv'");
        view = finder.findRequiredView(source, R.id.ll_see_more, "field 'mSeeMoreLinear'");
        target.mSeeMoreLinear = finder.castView(view, R.id.ll_see_more, "field 'mSeeMoreLinear'");
    }

    @Override public void unbind(T target) {
        target.mTitleNameTv = null;
        target.mTotalEnergyTv = null;
        target.mTotalOutputTv = null;
        target.mUnitConsumptionTv = null;
        target.mUnitCostTv = null;
        target.mSeeMoreLinear = null;
    }
}
