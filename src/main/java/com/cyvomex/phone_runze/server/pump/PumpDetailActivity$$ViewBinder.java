/*
 * Connects PumpDetailActivity's two action bar fields to their layout views: bind looks each id up
 * in source, casts the view to the field's type and assigns it, and unbind clears both fields back
 * to null.
 */
package com.cyvomex.phone_runze.server.pump;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class PumpDetailActivity$$ViewBinder<T extends PumpDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted field name only labels
    // that error.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturn'");
    target.mActionBarReturn = finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturn'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    target.mActionBarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBarReturn = null;
    target.mActionBarTitleTv = null;
  }
}
