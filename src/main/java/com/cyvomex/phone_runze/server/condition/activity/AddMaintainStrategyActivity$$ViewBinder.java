/*
 * Binds AddMaintainStrategyActivity's eleven view fields to views in its layout for ButterKnife.
 * bind looks up each view by resource id in the source and casts it into the matching field on the
 * target, and unbind sets the same eleven fields back to null. The activity calls
 * ButterKnife.bind(this) in initActionBar, so these fields stay null until then.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class AddMaintainStrategyActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.condition.activity.AddMaintainStrategyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView and castView pair finds one view by id and assigns it to its field. The
   * quoted field name only describes that field if the view is missing or of the wrong type. A
   * required lookup fails instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarRightTextTv'");
    target.mActionbarRightTextTv = finder.castView(view, R.id.actionbar_right_text, "field 'mActionbarRightTextTv'");
    view = finder.findRequiredView(source, R.id.et_strategy_name, "field 'mStrategyNameEt'");
    target.mStrategyNameEt = finder.castView(view, R.id.et_strategy_name, "field 'mStrategyNameEt'");
    view = finder.findRequiredView(source, R.id.ll_choose_header, "field 'mChooseHeaderLinear'");
    target.mChooseHeaderLinear = finder.castView(view, R.id.ll_choose_header, "field 'mChooseHeaderLinear'");
    view = finder.findRequiredView(source, R.id.tv_strategy_header, "field 'mStrategyHeaderTv'");
    target.mStrategyHeaderTv = finder.castView(view, R.id.tv_strategy_header, "field 'mStrategyHeaderTv'");
    view = finder.findRequiredView(source, R.id.ll_choose_period, "field 'mChoosePeriodLinear'");
    target.mChoosePeriodLinear = finder.castView(view, R.id.ll_choose_period, "field 'mChoosePeriodLinear'");
    view = finder.findRequiredView(source, R.id.tv_strategy_period, "field 'mStrategyperiodTv'");
    target.mStrategyperiodTv = finder.castView(view, R.id.tv_strategy_period, "field 'mStrategyperiodTv'");
    view = finder.findRequiredView(source, R.id.tv_maintenance_time, "field 'mMaintenanceTimeTv'");
    target.mMaintenanceTimeTv = finder.castView(view, R.id.tv_maintenance_time, "field 'mMaintenanceTimeTv'");
    view = finder.findRequiredView(source, R.id.ll_maintenance_items, "field 'mMaintenanceItemsLinear'");
    target.mMaintenanceItemsLinear = finder.castView(view, R.id.ll_maintenance_items, "field 'mMaintenanceItemsLinear'");
    view = finder.findRequiredView(source, R.id.ll_add_maintenance_item, "field 'mAddMaintenanceItemLinear'");
    target.mAddMaintenanceItemLinear = finder.castView(view, R.id.ll_add_maintenance_item, "field 'mAddMaintenanceItemLinear'");
  }

  /**
   * Clears every field that bind set, in the same order, so the target keeps no references to the
   * layout's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mActionbarRightTextTv = null;
    target.mStrategyNameEt = null;
    target.mChooseHeaderLinear = null;
    target.mStrategyHeaderTv = null;
    target.mChoosePeriodLinear = null;
    target.mStrategyperiodTv = null;
    target.mMaintenanceTimeTv = null;
    target.mMaintenanceItemsLinear = null;
    target.mAddMaintenanceItemLinear = null;
  }
}
