/*
 * ButterKnife binder for EquipmentDetailActivity. bind looks up six views by id in source, casts
 * each one to its field's type and assigns it to the target. unbind sets the same six fields back
 * to null. findRequiredView fails when an id is absent from the layout, and castView fails on a
 * type mismatch; in both cases the quoted field name appears in the error.
 */
package com.cyvomex.phone_runze.server.puncher.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.common.widget.PagerSlidingTabStrip;

public class EquipmentDetailActivity$$ViewBinder<T extends EquipmentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind(this) in the activity's onCreate reaches this method after setContentView, so
   * all six ids must exist in activity_device_detail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id and cast type here must match both the layout and the @Bind annotations on the
    // activity's fields, or binding fails at startup.
    view = finder.findRequiredView(source, R.id.tabs_repair_record, "field 'mTabStrip'");
    target.mTabStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.tabs_repair_record, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.viewpager_repair_record, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager_repair_record, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    target.mActionBarTitleTv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_setting_iv, "field 'mActionBarMoreIv'");
    target.mActionBarMoreIv = (IconFontTextView) finder.castView(view, R.id.actionbar_setting_iv, "field 'mActionBarMoreIv'");
    view = finder.findRequiredView(source, R.id.rl_loadingView, "field 'mLoadingViewRl'");
    target.mLoadingViewRl = (RelativeLayout) finder.castView(view, R.id.rl_loadingView, "field 'mLoadingViewRl'");
  }

  /**
   * unbind clears only the field references and leaves untouched any listeners already set on
   * these views.
   */
  @Override public void unbind(T target) {
    target.mTabStrip = null;
    target.mViewPager = null;
    target.mActionBarTitleTv = null;
    target.mActionBarReturnLinear = null;
    target.mActionBarMoreIv = null;
    target.mLoadingViewRl = null;
  }
}
