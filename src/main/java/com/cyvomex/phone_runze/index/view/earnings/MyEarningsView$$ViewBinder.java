/*
 * ButterKnife binder for MyEarningsView. bind finds the required return view by id, casts it to
 * LinearLayout and stores it in the target's field, so that field cannot be private. unbind sets
 * the field back to null.
 */
package com.cyvomex.phone_runze.index.view.earnings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class MyEarningsView$$ViewBinder<T extends com.cyvomex.phone_runze.index.view.earnings.MyEarningsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the inflated layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
  }

  @Override public void unbind(T target) {
    target.mActionBarReturnLinear = null;
  }
}
