/*
 * Fills three view fields of a HistroyAlarmActivity from the source by resource id, casting each
 * to its field type, and unbind sets those same three back to null.
 */
package com.cyvomex.phone_runze.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class HistroyAlarmActivity$$ViewBinder<T extends com.cyvomex.phone_runze.message.activity.HistroyAlarmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The right-hand action bar text is not looked up here, so it keeps whatever state the layout
    // gives it.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.ll_Alarm_container, "field 'mAlarmContainerLinear'");
    target.mAlarmContainerLinear = finder.castView(view, R.id.ll_Alarm_container, "field 'mAlarmContainerLinear'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the views held by the activity.
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mAlarmContainerLinear = null;
  }
}
