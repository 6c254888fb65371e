/*
 * Binds the CompareTestActivity layout's views to its thirteen package-visible fields, and clears
 * them again. bind looks up each id in the given source, casts the view to the field's declared
 * type and assigns it. unbind sets every field back to null. The activity triggers bind through
 * ButterKnife.bind(this) in initActionBar, so the fields are null before that call and after
 * unbind.
 */
package com.cyvomex.phone_runze.server.projectlist.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

/**
 * Generic over T so any subclass of CompareTestActivity can be bound. The target's fields must
 * stay non-private for these direct assignments to compile.
 */
public class CompareTestActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.projectlist.activity.CompareTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup uses findRequiredView, so a layout lacking any of these ids makes bind throw
    // instead of leaving a field null. The quoted text names the field in that error.
    View view;
    // The title field is taken from actionbar_title_iv, and castView converts the view to whatever
    // type the field declares, here a TextView.
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarBackIv'");
    target.mActionbarBackIv = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarBackIv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarSaveTv'");
    target.mActionbarSaveTv = finder.castView(view, R.id.actionbar_right_text, "field 'mActionbarSaveTv'");
    view = finder.findRequiredView(source, R.id.tv_compare_days, "field 'mCompareDaysTv'");
    target.mCompareDaysTv = finder.castView(view, R.id.tv_compare_days, "field 'mCompareDaysTv'");
    view = finder.findRequiredView(source, R.id.tv_compare_time, "field 'mCompareTimeTv'");
    target.mCompareTimeTv = finder.castView(view, R.id.tv_compare_time, "field 'mCompareTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_running_device, "field 'mRunningDeviceTv'");
    target.mRunningDeviceTv = finder.castView(view, R.id.tv_running_device, "field 'mRunningDeviceTv'");
    view = finder.findRequiredView(source, R.id.tv_confirm_test_result, "field 'mConfirmTestResultTv'");
    target.mConfirmTestResultTv = finder.castView(view, R.id.tv_confirm_test_result, "field 'mConfirmTestResultTv'");
    view = finder.findRequiredView(source, R.id.rl_test_result, "field 'mTestReslutRl'");
    target.mTestReslutRl = finder.castView(view, R.id.rl_test_result, "field 'mTestReslutRl'");
    view = finder.findRequiredView(source, R.id.tv_power_consumption_before_remodel, "field 'mPowerConsumpBeforeTv'");
    target.mPowerConsumpBeforeTv = finder.castView(view, R.id.tv_power_consumption_before_remodel, "field 'mPowerConsumpBeforeTv'");
    view = finder.findRequiredView(source, R.id.tv_power_consumption_after_remodel, "field 'mPowerConsumpAfterTv'");
    target.mPowerConsumpAfterTv = finder.castView(view, R.id.tv_power_consumption_after_remodel, "field 'mPowerConsumpAfterTv'");
    view = finder.findRequiredView(source, R.id.tv_test_save_power, "field 'mSavePowerTv'");
    target.mSavePowerTv = finder.castView(view, R.id.tv_test_save_power, "field 'mSavePowerTv'");
    view = finder.findRequiredView(source, R.id.tv_energy_save_rate, "field 'mEnergySaveRateTv'");
    target.mEnergySaveRateTv = finder.castView(view, R.id.tv_energy_save_rate, "field 'mEnergySaveRateTv'");
    // The chart view is bound last. The activity later calls showRemainTime, setData and
    // stopTiming on it.
    view = finder.findRequiredView(source, R.id.compare_test_view, "field 'mCompareTestView'");
    target.mCompareTestView = finder.castView(view, R.id.compare_test_view, "field 'mCompareTestView'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference so the target no longer holds views. Any code touching these
    // fields after unbind gets null.
    target.mActionbarTitleTv = null;
    target.mActionbarBackIv = null;
    target.mActionbarSaveTv = null;
    target.mCompareDaysTv = null;
    target.mCompareTimeTv = null;
    target.mRunningDeviceTv = null;
    target.mConfirmTestResultTv = null;
    target.mTestReslutRl = null;
    target.mPowerConsumpBeforeTv = null;
    target.mPowerConsumpAfterTv = null;
    target.mSavePowerTv = null;
    target.mEnergySaveRateTv = null;
    target.mCompareTestView = null;
  }
}
