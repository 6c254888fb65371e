/*
 * Binds the pull-to-refresh list of a HistoryAlarmView's layout into its mAlarmProcessPtrl field,
 * throwing with that field name in the message if the id is missing; unbind clears the field to
 * null.
 */
package com.cyvomex.phone_runze.diagnosis.view;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvomex.phone_runze.R;

public class HistoryAlarmView$$ViewBinder<T extends com.cyvomex.phone_runze.diagnosis.view.HistoryAlarmView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptrl_alarm_process, "field 'mAlarmProcessPtrl'");
    target.mAlarmProcessPtrl = (PullToRefreshListView) finder.castView(view, R.id.ptrl_alarm_process, "field 'mAlarmProcessPtrl'");
  }

  @Override public void unbind(T target) {
    target.mAlarmProcessPtrl = null;
  }
}
