/*
 * Connects PointTempletActivity's three action bar fields to their views. bind requires each id in
 * the given source and casts it to the field's type, and unbind sets the fields back to null. The
 * list view is not bound here; the activity finds it itself in initView.
 */
package com.cyvomex.phone_runze.data.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class PointTempletActivity$$ViewBinder<T extends com.cyvomex.phone_runze.data.activity.PointTempletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming the quoted field.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    target.mActionBarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarRightText'");
    target.mActionbarRightText = finder.castView(view, R.id.actionbar_right_text, "field 'mActionbarRightText'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBarReturnLinear = null;
    target.mActionBarTitleTv = null;
    target.mActionbarRightText = null;
  }
}
