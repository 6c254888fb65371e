/*
 * Links EvaluateResultActivity's return button and level label to their views. bind looks up each
 * id in the source, casts the view to the field's type and stores it on the target; unbind clears
 * both fields.
 */
package com.cyvomex.phone_runze.server.evaluate.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class EvaluateResultActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.evaluate.activity.EvaluateResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name goes into that
    // failure's message.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    view = finder.findRequiredView(source, R.id.textView_level, "field 'mTextLevel'");
    target.mTextLevel = (TextView) finder.castView(view, R.id.textView_level, "field 'mTextLevel'");
  }

  @Override public void unbind(T target) {
    target.mActionBarReturnLinear = null;
    target.mTextLevel = null;
  }
}
