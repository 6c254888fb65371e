/*
 * Connects the history screen's views to its fields. bind looks up each required view in source by
 * resource id, casts it, and stores it in the target's return layout, title text and
 * pull-to-refresh list. unbind sets those same three fields back to null. The quoted field names
 * only label the error raised when a view is missing or has the wrong type.
 */
package com.cyvomex.phone_runze.server.point.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvomex.phone_runze.R;

public class OperationHistoryActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.point.activity.OperationHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    target.mActionBarTitleTv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    view = (View) finder.findRequiredView(source, R.id.ptr_history_operation, "field 'mPtrHistoryOpera'");
    target.mPtrHistoryOpera = (PullToRefreshListView) finder.castView(view, R.id.ptr_history_operation, "field 'mPtrHistoryOpera'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBarReturnLinear = null;
    target.mActionBarTitleTv = null;
    target.mPtrHistoryOpera = null;
  }
}
