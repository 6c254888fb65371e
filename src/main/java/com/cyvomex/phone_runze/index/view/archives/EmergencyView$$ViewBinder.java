/*
 * Connects EmergencyView's list and search box to a bound layout. bind looks up recycler_drawings
 * and searchView by id in source and casts each view into its target field, failing on a missing
 * id. unbind nulls both fields so the target no longer references those views.
 */
package com.cyvomex.phone_runze.index.view.archives;

import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvomex.phone_runze.R;

public class EmergencyView$$ViewBinder<T extends com.cyvomex.phone_runze.index.view.archives.EmergencyView> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_drawings, "field 'mDrawingListView'");
    target.mDrawingListView = (PullToRefreshListView) finder.castView(view, R.id.recycler_drawings, "field 'mDrawingListView'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
    target.mSearchView = (SearchView) finder.castView(view, R.id.searchView, "field 'mSearchView'");
  }

  @Override public void unbind(T target) {
    target.mDrawingListView = null;
    target.mSearchView = null;
  }
}
