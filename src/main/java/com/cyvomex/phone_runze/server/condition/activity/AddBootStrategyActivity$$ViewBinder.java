/*
 * ButterKnife binder for AddBootStrategyActivity. bind looks up each view by id in the source,
 * casts it to the field's type and assigns it to the matching package-private field on the target.
 * unbind nulls those same fields. findRequiredView fails when an id is absent, and the quoted
 * field name appears in its message. All eleven views must therefore exist in the layout already
 * set on the activity before bind runs.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class AddBootStrategyActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.condition.activity.AddBootStrategyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused as scratch for every lookup; only the casted result is kept, in the
    // target's field.
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    // castView casts to the declared field type, so a layout element of a different widget class
    // fails here rather than later at use.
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
    view = finder.findRequiredView(source, R.id.ll_choose_pattern, "field 'mChoosePatternLinear'");
    target.mChoosePatternLinear = finder.castView(view, R.id.ll_choose_pattern, "field 'mChoosePatternLinear'");
    view = finder.findRequiredView(source, R.id.tv_boot_pattern, "field 'mBootPatternTv'");
    target.mBootPatternTv = finder.castView(view, R.id.tv_boot_pattern, "field 'mBootPatternTv'");
    view = finder.findRequiredView(source, R.id.ll_boot_shutdown_time, "field 'mBootTimeLinear'");
    target.mBootTimeLinear = finder.castView(view, R.id.ll_boot_shutdown_time, "field 'mBootTimeLinear'");
    view = finder.findRequiredView(source, R.id.ll_boot_time_items, "field 'mBootTimeItemsLinear'");
    target.mBootTimeItemsLinear = finder.castView(view, R.id.ll_boot_time_items, "field 'mBootTimeItemsLinear'");
    view = finder.findRequiredView(source, R.id.ll_add_boot_time, "field 'mAddBootTimeLinear'");
    target.mAddBootTimeLinear = finder.castView(view, R.id.ll_add_boot_time, "field 'mAddBootTimeLinear'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, in the same set, so the target stops holding the
    // views after unbinding; any later access to these fields sees null.
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mActionbarRightTextTv = null;
    target.mStrategyNameEt = null;
    target.mChooseHeaderLinear = null;
    target.mStrategyHeaderTv = null;
    target.mChoosePatternLinear = null;
    target.mBootPatternTv = null;
    target.mBootTimeLinear = null;
    target.mBootTimeItemsLinear = null;
    target.mAddBootTimeLinear = null;
  }
}
