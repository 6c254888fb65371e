/*
 * Binds EnergyStructDetailsActivity's one ButterKnife field. bind finds the required
 * actionbar_left_return view in source and casts it into mActionBarReturnLinear, and unbind clears
 * that field.
 */
package com.cyvomex.phone_runze.compare.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class EnergyStructDetailsActivity$$ViewBinder<T extends com.cyvomex.phone_runze.compare.activity.EnergyStructDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and its error message uses the field
    // description.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBarReturnLinear = null;
  }
}
