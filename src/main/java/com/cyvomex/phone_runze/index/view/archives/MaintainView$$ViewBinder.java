/*
 * Binds MaintainView's pull-to-refresh expandable list and its search box to the views with
 * matching ids in the source, and clears both fields on unbind. Each lookup is required, so
 * binding fails with an error naming the field if an id is missing.
 */
package com.cyvomex.phone_runze.index.view.archives;

import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.cyvomex.phone_runze.R;

public class MaintainView$$ViewBinder<T extends com.cyvomex.phone_runze.index.view.archives.MaintainView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_maintain, "field 'mMaintainRv'");
    target.mMaintainRv = finder.castView(view, R.id.recycler_maintain, "field 'mMaintainRv'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.searchView, "field 'mSearchView'");
  }

  @Override
  public void unbind(T target) {
    // Both fields read null after this, so the view must be bound again before they are used.
    target.mMaintainRv = null;
    target.mSearchView = null;
  }
}
