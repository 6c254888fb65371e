/*
 * Connects six views in a FilterActivity layout to the activity's fields, and releases them again.
 * bind looks up each view by its resource id in the given source, casts it to the field's declared
 * type and stores it on the target. unbind clears the same six fields. The activity must not touch
 * these fields before bind runs, and they are null again after unbind.
 */
package com.cyvomex.phone_runze.server.detection.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class FilterActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.detection.activity.FilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for every lookup. Each pair of lines finds one required view, then
    // casts it. The quoted field name appears in the error text if the id is missing or the view
    // has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarBackIv'");
    target.mActionbarBackIv = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarBackIv'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.rl_filter_type, "field 'mFilterTypeRl'");
    target.mFilterTypeRl = finder.castView(view, R.id.rl_filter_type, "field 'mFilterTypeRl'");
    view = finder.findRequiredView(source, R.id.tv_filter_type, "field 'mFilterTypeTv'");
    target.mFilterTypeTv = finder.castView(view, R.id.tv_filter_type, "field 'mFilterTypeTv'");
    view = finder.findRequiredView(source, R.id.view_select_type, "field 'mSelectTypeView'");
    target.mSelectTypeView = finder.castView(view, R.id.view_select_type, "field 'mSelectTypeView'");
    view = finder.findRequiredView(source, R.id.view_select_area, "field 'mSelectAreaView'");
    target.mSelectAreaView = finder.castView(view, R.id.view_select_area, "field 'mSelectAreaView'");
  }

  @Override
  public void unbind(T target) {
    target.mActionbarBackIv = null;
    target.mActionbarTitleTv = null;
    target.mFilterTypeRl = null;
    target.mFilterTypeTv = null;
    target.mSelectTypeView = null;
    target.mSelectAreaView = null;
  }
}
