/*
 * Connects FilterSelectActivity's four view fields to their views. bind looks up each id in the
 * given source, requires it to be there and casts it to the field's type. unbind sets the same
 * four fields back to null. The activity's initActionBar starts bind through
 * ButterKnife.bind(this), so the fields are null before that call.
 */
package com.cyvomex.phone_runze.data.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class FilterSelectActivity$$ViewBinder<T extends com.cyvomex.phone_runze.data.activity.FilterSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is absent, findRequiredView fails with a message naming the quoted field, so every
    // id here must exist in the content view.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    target.mActionBarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarRightText'");
    target.mActionbarRightText = finder.castView(view, R.id.actionbar_right_text, "field 'mActionbarRightText'");
    view = finder.findRequiredView(source, R.id.list_classify_select, "field 'mListClassifySelect'");
    target.mListClassifySelect = finder.castView(view, R.id.list_classify_select, "field 'mListClassifySelect'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBarReturnLinear = null;
    target.mActionBarTitleTv = null;
    target.mActionbarRightText = null;
    target.mListClassifySelect = null;
  }
}
