/*
 * Looks up six views by resource ID in the given source and stores each one, cast to its widget
 * type, in a field of the activity. unbind later sets the same six fields back to null. Every
 * lookup goes through findRequiredView, so if the layout lacks any of these IDs, bind fails rather
 * than leaving a field null. The text passed with each ID names the target field for that error.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvomex.phone_runze.R;

public class CheckStrategyActivity$$ViewBinder<T extends CheckStrategyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    // The ID actionbar_title_iv is bound to the TextView field mActionbarTitleTv, and castView
    // fails if the view found there has a different type.
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarRightTv'");
    target.mActionbarRightTv = (TextView) finder.castView(view, R.id.actionbar_right_text, "field 'mActionbarRightTv'");
    view = finder.findRequiredView(source, R.id.ptr_boot_strategy, "field 'mBootStrategyPtr'");
    target.mBootStrategyPtr = (PullToRefreshListView) finder.castView(view, R.id.ptr_boot_strategy, "field 'mBootStrategyPtr'");
    view = finder.findRequiredView(source, R.id.relative_get_templet, "field 'mGetTempletRl'");
    target.mGetTempletRl = (RelativeLayout) finder.castView(view, R.id.relative_get_templet, "field 'mGetTempletRl'");
    view = finder.findRequiredView(source, R.id.relative_save_templet, "field 'mSaveTempletRl'");
    target.mSaveTempletRl = (RelativeLayout) finder.castView(view, R.id.relative_save_templet, "field 'mSaveTempletRl'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views once they are unbound.
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mActionbarRightTv = null;
    target.mBootStrategyPtr = null;
    target.mGetTempletRl = null;
    target.mSaveTempletRl = null;
  }
}
