/*
 * Connects ArchivesView's tab strip and pager fields to views of a bound layout. bind finds each
 * view by id in source and casts it into the target field, and unbind sets both fields back to
 * null.
 */
package com.cyvomex.phone_runze.index.view.archives;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.PagerSlidingTabStrip;

public class ArchivesView$$ViewBinder<T extends com.cyvomex.phone_runze.index.view.archives.ArchivesView> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tabs_archives, "field 'mArchivesTabs'");
    target.mArchivesTabs = (PagerSlidingTabStrip) finder.castView(view, R.id.tabs_archives, "field 'mArchivesTabs'");
    view = finder.findRequiredView(source, R.id.viewpager_archives, "field 'mArchivesPager'");
    target.mArchivesPager = (ViewPager) finder.castView(view, R.id.viewpager_archives, "field 'mArchivesPager'");
  }

  @Override public void unbind(T target) {
    target.mArchivesTabs = null;
    target.mArchivesPager = null;
  }
}
