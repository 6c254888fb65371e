/*
 * Wires the shared action-bar return view into EarnSeparateActivity: bind looks it up by id as a
 * required view, casts it and stores it in mActionBarReturnLinear, and unbind clears that field
 * again.
 */
package com.cyvomex.phone_runze.earnings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class EarnSeparateActivity$$ViewBinder<T extends EarnSeparateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBarReturnLinear = null;
  }
}
