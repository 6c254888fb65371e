/*
 * Binds and unbinds the activity's back-button container: bind looks up the required view by its
 * id, casts it and assigns it to the target's field, and unbind clears that field to null.
 */
package com.cyvomex.phone_runze.earnings;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class SavingEvaluaActivity$$ViewBinder<T extends SavingEvaluaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBarReturnLinear = null;
  }
}
