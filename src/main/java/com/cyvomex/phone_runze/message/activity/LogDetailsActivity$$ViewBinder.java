/*
 * Binds five views of a LogDetailsActivity: the tab strip, the pager, the back button, the title
 * text and a loading overlay. Each one is found by resource id in the source and cast to its field
 * type, and unbind nulls all five.
 */
package com.cyvomex.phone_runze.message.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.PagerSlidingTabStrip;

public class LogDetailsActivity$$ViewBinder<T extends com.cyvomex.phone_runze.message.activity.LogDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The tab strip is cast to the app's PagerSlidingTabStrip, so the view with this id must be of
    // that type for the cast to succeed.
    view = finder.findRequiredView(source, R.id.tabs_repair_record, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.tabs_repair_record, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.viewpager_repair_record, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager_repair_record, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    // A layout lacking the loading overlay id fails binding, because every lookup here is
    // required.
    view = finder.findRequiredView(source, R.id.rl_loadingView, "field 'mLoadingViewRl'");
    target.mLoadingViewRl = finder.castView(view, R.id.rl_loadingView, "field 'mLoadingViewRl'");
  }

  @Override
  public void unbind(T target) {
    target.mTabStrip = null;
    target.mViewPager = null;
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mLoadingViewRl = null;
  }
}
