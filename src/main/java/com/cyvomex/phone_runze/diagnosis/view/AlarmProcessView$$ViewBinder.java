/*
 * Binds the four views of an AlarmProcessView's layout into that view's package-private fields,
 * and unbind clears them again. For each view, bind looks up the id in source with
 * findRequiredView, which throws with the quoted field name in its message if the id is missing.
 * It then casts the view to the field's declared type before assigning it.
 */
package com.cyvomex.phone_runze.diagnosis.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.CustomViewPager;

public class AlarmProcessView$$ViewBinder<T extends com.cyvomex.phone_runze.diagnosis.view.AlarmProcessView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_alarm_process, "field 'mAlarmProcessGroup'");
    target.mAlarmProcessGroup = (RadioGroup) finder.castView(view, R.id.group_alarm_process, "field 'mAlarmProcessGroup'");
    view = finder.findRequiredView(source, R.id.rb_alarm_unsolved, "field 'mAlarmUnsolvedRb'");
    target.mAlarmUnsolvedRb = (RadioButton) finder.castView(view, R.id.rb_alarm_unsolved, "field 'mAlarmUnsolvedRb'");
    view = finder.findRequiredView(source, R.id.rb_history_alarm, "field 'mHistoryAlarmRb'");
    target.mHistoryAlarmRb = (RadioButton) finder.castView(view, R.id.rb_history_alarm, "field 'mHistoryAlarmRb'");
    view = finder.findRequiredView(source, R.id.vp_alarm_process, "field 'mCustomViewPager'");
    target.mCustomViewPager = (CustomViewPager) finder.castView(view, R.id.vp_alarm_process, "field 'mCustomViewPager'");
  }

  /**
   * Sets each field that bind filled back to null, so a field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.mAlarmProcessGroup = null;
    target.mAlarmUnsolvedRb = null;
    target.mHistoryAlarmRb = null;
    target.mCustomViewPager = null;
  }
}
