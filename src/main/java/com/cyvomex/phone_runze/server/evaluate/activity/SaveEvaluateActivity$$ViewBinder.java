/*
 * Binds SaveEvaluateActivity's return button. bind finds the required view by id in the source,
 * casts it to LinearLayout and stores it on the target, and unbind sets that field back to null.
 */
package com.cyvomex.phone_runze.server.evaluate.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class SaveEvaluateActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.evaluate.activity.SaveEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
  }

  @Override public void unbind(T target) {
    target.mActionBarReturnLinear = null;
  }
}
