/*
 * Binds PatrolView's search box and pull-to-refresh list to the views with matching ids in the
 * source, and clears both fields on unbind. Each lookup is required, so binding fails with an
 * error naming the field if an id is missing.
 */
package com.cyvomex.phone_runze.index.view.archives;

import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvomex.phone_runze.R;

public class PatrolView$$ViewBinder<T extends com.cyvomex.phone_runze.index.view.archives.PatrolView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.searchView, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.recycler_drawings, "field 'mDrawingListView'");
    target.mDrawingListView = finder.castView(view, R.id.recycler_drawings, "field 'mDrawingListView'");
  }

  @Override
  public void unbind(T target) {
    // Both fields read null after this, so the view must be bound again before use.
    target.mSearchView = null;
    target.mDrawingListView = null;
  }
}
