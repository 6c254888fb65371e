/*
 * Connects HistoryCopyingActivity to its list view for ButterKnife: bind sets mPtrHistoryInput
 * from the layout and unbind clears it again.
 */
package com.cyvomex.phone_runze.server.copying;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvomex.phone_runze.R;

public class HistoryCopyingActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.copying.HistoryCopyingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from source, so the
    // layout must contain this view.
    view = finder.findRequiredView(source, R.id.ptr_history_input, "field 'mPtrHistoryInput'");
    target.mPtrHistoryInput = (PullToRefreshListView) finder.castView(view, R.id.ptr_history_input, "field 'mPtrHistoryInput'");
  }

  @Override public void unbind(T target) {
    target.mPtrHistoryInput = null;
  }
}
