/*
 * Connects the records screen's five views to fields of the activity, and clears them again. The
 * views are a return button, a custom view pager, two tab labels and an add-order label. bind
 * finds each view by resource id in the source, which must contain it, and casts the view to the
 * field's type. unbind sets the same five fields back to null.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.CustomViewPager;

public class MaintananceActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.condition.activity.MaintananceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails with the quoted field description, so the inflated layout must provide
    // all five ids.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    target.actionbarLeftReturn = finder.castView(view, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    view = finder.findRequiredView(source, R.id.viewpager_repair_record, "field 'mViewpagerRepairRecord'");
    target.mViewpagerRepairRecord = finder.castView(view, R.id.viewpager_repair_record, "field 'mViewpagerRepairRecord'");
    view = finder.findRequiredView(source, R.id.text_no_dispose, "field 'textNoDispose'");
    target.textNoDispose = finder.castView(view, R.id.text_no_dispose, "field 'textNoDispose'");
    view = finder.findRequiredView(source, R.id.text_history_dispose, "field 'textHistoryDispose'");
    target.textHistoryDispose = finder.castView(view, R.id.text_history_dispose, "field 'textHistoryDispose'");
    view = finder.findRequiredView(source, R.id.tv_add_repair_order, "field 'mAddRepairOrderTv'");
    target.mAddRepairOrderTv = finder.castView(view, R.id.tv_add_repair_order, "field 'mAddRepairOrderTv'");
  }

  @Override
  public void unbind(T target) {
    target.actionbarLeftReturn = null;
    target.mViewpagerRepairRecord = null;
    target.textNoDispose = null;
    target.textHistoryDispose = null;
    target.mAddRepairOrderTv = null;
  }
}
