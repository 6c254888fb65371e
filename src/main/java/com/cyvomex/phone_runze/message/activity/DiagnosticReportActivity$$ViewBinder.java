/*
 * Binds the diagnostic report screen's views into the fields of a DiagnosticReportActivity (or a
 * subclass), and clears them again. bind looks up each view in the source by resource id through
 * the finder, then casts it to the type of the field it is stored in. unbind sets the same
 * thirteen fields to null, so the activity no longer refers to those views. Each lookup passes a
 * description naming its field, so a missing or mistyped view fails with a message that points at
 * that field.
 */
package com.cyvomex.phone_runze.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

/**
 * Generic in T so the same binder can fill the fields of DiagnosticReportActivity or any subclass
 * of it.
 */
public class DiagnosticReportActivity$$ViewBinder<T extends DiagnosticReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the object whose view tree is searched, and the finder decides how to search it.
   * Every lookup goes through findRequiredView, so each of these ids must be present in the layout
   * being bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    // The id is actionbar_title_iv, but castView returns the field's own type, so that view must
    // be a TextView in the layout.
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_solve_now, "field 'mSolveNowTv'");
    target.mSolveNowTv = finder.castView(view, R.id.tv_solve_now, "field 'mSolveNowTv'");
    view = finder.findRequiredView(source, R.id.tv_subitem_name, "field 'mSubitemNameTv'");
    target.mSubitemNameTv = finder.castView(view, R.id.tv_subitem_name, "field 'mSubitemNameTv'");
    view = finder.findRequiredView(source, R.id.tv_energy_saving, "field 'mEnergySavingTv'");
    target.mEnergySavingTv = finder.castView(view, R.id.tv_energy_saving, "field 'mEnergySavingTv'");
    view = finder.findRequiredView(source, R.id.tv_subitem_electric_name, "field 'mElectricNameTv'");
    target.mElectricNameTv = finder.castView(view, R.id.tv_subitem_electric_name, "field 'mElectricNameTv'");
    view = finder.findRequiredView(source, R.id.tv_subitem_electric_power, "field 'mElectricPowerTv'");
    target.mElectricPowerTv = finder.castView(view, R.id.tv_subitem_electric_power, "field 'mElectricPowerTv'");
    view = finder.findRequiredView(source, R.id.tv_subitem_wastage_name, "field 'mWastageNameTv'");
    target.mWastageNameTv = finder.castView(view, R.id.tv_subitem_wastage_name, "field 'mWastageNameTv'");
    view = finder.findRequiredView(source, R.id.tv_subitem_wastage, "field 'mWastageTv'");
    target.mWastageTv = finder.castView(view, R.id.tv_subitem_wastage, "field 'mWastageTv'");
    view = finder.findRequiredView(source, R.id.tv_subitem_waste_money, "field 'mWasteMoneyTv'");
    target.mWasteMoneyTv = finder.castView(view, R.id.tv_subitem_waste_money, "field 'mWasteMoneyTv'");
    view = finder.findRequiredView(source, R.id.tv_subitem_total_wastage, "field 'mTotalWastageTv'");
    target.mTotalWastageTv = finder.castView(view, R.id.tv_subitem_total_wastage, "field 'mTotalWastageTv'");
    view = finder.findRequiredView(source, R.id.tv_subitem_total_waste_money, "field 'mTotalWasteMoneyTv'");
    target.mTotalWasteMoneyTv = finder.castView(view, R.id.tv_subitem_total_waste_money, "field 'mTotalWasteMoneyTv'");
    // This container is where the activity appends one inflated row for each device in the report.
    view = finder.findRequiredView(source, R.id.ll_device_containter, "field 'mDeviceContainterLinear'");
    target.mDeviceContainterLinear = finder.castView(view, R.id.ll_device_containter, "field 'mDeviceContainterLinear'");
  }

  /**
   * Nulls exactly the thirteen fields that bind assigned; after this the target must not touch
   * them until it is bound again.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mSolveNowTv = null;
    target.mSubitemNameTv = null;
    target.mEnergySavingTv = null;
    target.mElectricNameTv = null;
    target.mElectricPowerTv = null;
    target.mWastageNameTv = null;
    target.mWastageTv = null;
    target.mWasteMoneyTv = null;
    target.mTotalWastageTv = null;
    target.mTotalWasteMoneyTv = null;
    target.mDeviceContainterLinear = null;
  }
}
