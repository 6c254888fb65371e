/*
 * Binds the detail screen's views into the activity's package-visible fields by resource ID, and
 * clears those fields again. bind looks up each required view in source through the finder, casts
 * it to the field's declared type and assigns it. unbind sets the same sixteen fields back to
 * null. ButterKnife.bind(this) in the activity's initActionBar triggers bind, so every field stays
 * null until that call and any earlier use of one would throw.
 */
package com.cyvomex.phone_runze.pandect.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

/**
 * T is bounded by the activity so the binder can assign its fields directly, and works for
 * subclasses too; each lookup-and-cast pair fills one field.
 */
public class FenggupingDetailActivity$$ViewBinder<T extends com.cyvomex.phone_runze.pandect.activity.FenggupingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup; the quoted field description only appears in
    // error messages.
    View view;
    // findRequiredView throws if source has no view with this ID, so a layout missing any of these
    // IDs fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    // castView casts to the field's declared type and throws if the view's class does not match,
    // for example a LinearLayout ID assigned to a TextView field.
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.linear_struct_time_select, "field 'mDateSelectLinear'");
    target.mDateSelectLinear = finder.castView(view, R.id.linear_struct_time_select, "field 'mDateSelectLinear'");
    view = finder.findRequiredView(source, R.id.text_sub_struct_time, "field 'mCurDateTv'");
    target.mCurDateTv = finder.castView(view, R.id.text_sub_struct_time, "field 'mCurDateTv'");
    view = finder.findRequiredView(source, R.id.rl_pie_contain, "field 'mPieContainerRl'");
    target.mPieContainerRl = finder.castView(view, R.id.rl_pie_contain, "field 'mPieContainerRl'");
    view = finder.findRequiredView(source, R.id.tv_peak_percent, "field 'mPeakPercentTv'");
    target.mPeakPercentTv = finder.castView(view, R.id.tv_peak_percent, "field 'mPeakPercentTv'");
    view = finder.findRequiredView(source, R.id.tv_peak_time, "field 'mPeakTimeTv'");
    target.mPeakTimeTv = finder.castView(view, R.id.tv_peak_time, "field 'mPeakTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_peak_unit, "field 'mPeakUnitTv'");
    target.mPeakUnitTv = finder.castView(view, R.id.tv_peak_unit, "field 'mPeakUnitTv'");
    view = finder.findRequiredView(source, R.id.tv_trough_percent, "field 'mTroughPercentTv'");
    target.mTroughPercentTv = finder.castView(view, R.id.tv_trough_percent, "field 'mTroughPercentTv'");
    view = finder.findRequiredView(source, R.id.tv_trough_time, "field 'mTroughTimeTv'");
    target.mTroughTimeTv = finder.castView(view, R.id.tv_trough_time, "field 'mTroughTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_trough_unit, "field 'mTroughUnitTv'");
    target.mTroughUnitTv = finder.castView(view, R.id.tv_trough_unit, "field 'mTroughUnitTv'");
    view = finder.findRequiredView(source, R.id.tv_normal_percent, "field 'mNormalPercentTv'");
    target.mNormalPercentTv = finder.castView(view, R.id.tv_normal_percent, "field 'mNormalPercentTv'");
    view = finder.findRequiredView(source, R.id.tv_normal_time, "field 'mNormalTimeTv'");
    target.mNormalTimeTv = finder.castView(view, R.id.tv_normal_time, "field 'mNormalTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_normal_unit, "field 'mNormalUnitTv'");
    target.mNormalUnitTv = finder.castView(view, R.id.tv_normal_unit, "field 'mNormalUnitTv'");
    // This RecyclerView gets its layout manager later, in the activity's initView.
    view = finder.findRequiredView(source, R.id.recycler_fengguping, "field 'mFenggupingRv'");
    target.mFenggupingRv = finder.castView(view, R.id.recycler_fengguping, "field 'mFenggupingRv'");
    // initView casts this view's layout params to LinearLayout.LayoutParams, so its parent in the
    // layout must be a LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_right_top_data, "field 'mRightTopDataLinear'");
    target.mRightTopDataLinear = finder.castView(view, R.id.ll_right_top_data, "field 'mRightTopDataLinear'");
  }

  @Override
  public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mDateSelectLinear = null;
    target.mCurDateTv = null;
    target.mPieContainerRl = null;
    target.mPeakPercentTv = null;
    target.mPeakTimeTv = null;
    target.mPeakUnitTv = null;
    target.mTroughPercentTv = null;
    target.mTroughTimeTv = null;
    target.mTroughUnitTv = null;
    target.mNormalPercentTv = null;
    target.mNormalTimeTv = null;
    target.mNormalUnitTv = null;
    target.mFenggupingRv = null;
    target.mRightTopDataLinear = null;
  }
}
