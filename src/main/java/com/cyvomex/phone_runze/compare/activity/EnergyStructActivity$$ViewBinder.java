/*
 * Binds the return button to mActionBarReturnLinear, the only field this binder fills, and clears
 * it on unbind. bind fails if the layout has no actionbar_left_return view.
 */
package com.cyvomex.phone_runze.compare.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class EnergyStructActivity$$ViewBinder<T extends EnergyStructActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
  }

  @Override public void unbind(T target) {
    target.mActionBarReturnLinear = null;
  }
}
