/*
 * Binds the activity's fourteen annotated view fields to the inflated layout and releases them
 * again. bind looks up each id through the ButterKnife finder, casts the found view to the field's
 * declared type and assigns it to the target. unbind sets the same fields back to null. Each id
 * and field name here must match a @Bind field in AddPatrolStrategyActivity, so adding, renaming
 * or retyping one of those fields means changing both places.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

/**
 * T is bounded by AddPatrolStrategyActivity so the binder can assign the activity's
 * package-private view fields directly, which works only because both classes share a package.
 */
public class AddPatrolStrategyActivity$$ViewBinder<T extends AddPatrolStrategyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where views are searched for, usually the activity itself. findRequiredView throws
   * an exception naming the quoted field when its id is absent from the layout, so binding stops
   * at that field and the fields after it stay unset.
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
    view = finder.findRequiredView(source, R.id.ll_patrol_time_items, "field 'mPatrolTimeItemsLinear'");
    target.mPatrolTimeItemsLinear = finder.castView(view, R.id.ll_patrol_time_items, "field 'mPatrolTimeItemsLinear'");
    view = finder.findRequiredView(source, R.id.ll_add_patrol_time, "field 'mAddPatrolTimeLinear'");
    target.mAddPatrolTimeLinear = finder.castView(view, R.id.ll_add_patrol_time, "field 'mAddPatrolTimeLinear'");
    view = finder.findRequiredView(source, R.id.text_change_circle_time, "field 'textChangeCircleTime'");
    target.textChangeCircleTime = finder.castView(view, R.id.text_change_circle_time, "field 'textChangeCircleTime'");
    view = finder.findRequiredView(source, R.id.tv_strategy_rate, "field 'tvStrategyRate'");
    target.tvStrategyRate = finder.castView(view, R.id.tv_strategy_rate, "field 'tvStrategyRate'");
    view = finder.findRequiredView(source, R.id.ll_choose_rate, "field 'llChooseRate'");
    target.llChooseRate = finder.castView(view, R.id.ll_choose_rate, "field 'llChooseRate'");
    view = finder.findRequiredView(source, R.id.ll_custom_choose, "field 'llCustomChoose'");
    target.llCustomChoose = finder.castView(view, R.id.ll_custom_choose, "field 'llCustomChoose'");
  }

  /**
   * Clears the same fourteen fields that bind set, so the activity no longer holds its views. Any
   * field added to bind needs a matching line here.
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
    target.mPatrolTimeItemsLinear = null;
    target.mAddPatrolTimeLinear = null;
    target.textChangeCircleTime = null;
    target.tvStrategyRate = null;
    target.llChooseRate = null;
    target.llCustomChoose = null;
  }
}
