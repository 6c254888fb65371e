/*
 * Copies four views from a layout into the matching fields of a FaultAlarmActivity: bind looks
 * each one up by resource id in the given source and casts it to the field's type, and unbind
 * clears the same four fields.
 */
package com.cyvomex.phone_runze.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class FaultAlarmActivity$$ViewBinder<T extends com.cyvomex.phone_runze.message.activity.FaultAlarmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so a layout without this id makes binding fail, and the quoted
    // field name is used to describe that failure.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.ll_Alarm_container, "field 'mAlarmContainerLinear'");
    target.mAlarmContainerLinear = finder.castView(view, R.id.ll_Alarm_container, "field 'mAlarmContainerLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'actionbarRightText'");
    target.actionbarRightText = finder.castView(view, R.id.actionbar_right_text, "field 'actionbarRightText'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views.
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mAlarmContainerLinear = null;
    target.actionbarRightText = null;
  }
}
