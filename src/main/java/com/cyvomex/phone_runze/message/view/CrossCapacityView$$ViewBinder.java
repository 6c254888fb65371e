/*
 * Connects the twelve view fields of CrossCapacityView to the child views of its inflated layout,
 * and clears them again. bind looks up each required view by resource id in the source, casts it
 * to the field's declared type and stores it on the target. unbind sets the same fields back to
 * null so the target stops holding the views. bind has to run before the target touches any of
 * these fields, since they start out null.
 */
package com.cyvomex.phone_runze.message.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

/**
 * The type bound lets the binder assign the package-private fields of CrossCapacityView directly,
 * so those fields must stay non-private for these assignments to compile.
 */
public class CrossCapacityView$$ViewBinder<T extends CrossCapacityView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of calls finds one view and then casts it. findRequiredView throws when the id is
    // missing from the source, and the quoted field name is the text that ButterKnife puts into
    // that error.
    View view;
    view = finder.findRequiredView(source, R.id.tv_indicator_total_output, "field 'mIndicatorTotalOutputTv'");
    target.mIndicatorTotalOutputTv = finder.castView(view, R.id.tv_indicator_total_output, "field 'mIndicatorTotalOutputTv'");
    view = finder.findRequiredView(source, R.id.tv_indicator_unit_consumption, "field 'mIndicatorUnitConSumpTv'");
    target.mIndicatorUnitConSumpTv = finder.castView(view, R.id.tv_indicator_unit_consumption, "field 'mIndicatorUnitConSumpTv'");
    view = finder.findRequiredView(source, R.id.tv_capacity_name, "field 'mCapacityNameTv'");
    target.mCapacityNameTv = finder.castView(view, R.id.tv_capacity_name, "field 'mCapacityNameTv'");
    view = finder.findRequiredView(source, R.id.tv_capacity_date, "field 'mCapacityDateTv'");
    target.mCapacityDateTv = finder.castView(view, R.id.tv_capacity_date, "field 'mCapacityDateTv'");
    view = finder.findRequiredView(source, R.id.tv_query_by_date, "field 'mQueryByDateTv'");
    target.mQueryByDateTv = finder.castView(view, R.id.tv_query_by_date, "field 'mQueryByDateTv'");
    view = finder.findRequiredView(source, R.id.tv_energy_consumption, "field 'mEnergyConsumpTv'");
    target.mEnergyConsumpTv = finder.castView(view, R.id.tv_energy_consumption, "field 'mEnergyConsumpTv'");
    view = finder.findRequiredView(source, R.id.tv_energy_consumption_value, "field 'mEnergyConsumpValueTv'");
    target.mEnergyConsumpValueTv = finder.castView(view, R.id.tv_energy_consumption_value, "field 'mEnergyConsumpValueTv'");
    view = finder.findRequiredView(source, R.id.tv_output, "field 'mOutputTv'");
    target.mOutputTv = finder.castView(view, R.id.tv_output, "field 'mOutputTv'");
    view = finder.findRequiredView(source, R.id.tv_output_value, "field 'mOutputValueTv'");
    target.mOutputValueTv = finder.castView(view, R.id.tv_output_value, "field 'mOutputValueTv'");
    view = finder.findRequiredView(source, R.id.tv_unit_consumption, "field 'mUnitConsumpTv'");
    target.mUnitConsumpTv = finder.castView(view, R.id.tv_unit_consumption, "field 'mUnitConsumpTv'");
    view = finder.findRequiredView(source, R.id.tv_unit_consumption_value, "field 'mUnitConsumpValueTv'");
    target.mUnitConsumpValueTv = finder.castView(view, R.id.tv_unit_consumption_value, "field 'mUnitConsumpValueTv'");
    // This is the only field cast to RelativeLayout rather than TextView, so a layout that puts a
    // different view type at this id makes castView fail.
    view = finder.findRequiredView(source, R.id.rl_capacity_chart, "field 'mCapacityChartRl'");
    target.mCapacityChartRl = finder.castView(view, R.id.rl_capacity_chart, "field 'mCapacityChartRl'");
  }

  @Override
  public void unbind(T target) {
    // Covers exactly the fields that bind fills; a field added to bind without a matching line
    // here would stay referenced after unbinding.
    target.mIndicatorTotalOutputTv = null;
    target.mIndicatorUnitConSumpTv = null;
    target.mCapacityNameTv = null;
    target.mCapacityDateTv = null;
    target.mQueryByDateTv = null;
    target.mEnergyConsumpTv = null;
    target.mEnergyConsumpValueTv = null;
    target.mOutputTv = null;
    target.mOutputValueTv = null;
    target.mUnitConsumpTv = null;
    target.mUnitConsumpValueTv = null;
    target.mCapacityChartRl = null;
  }
}
