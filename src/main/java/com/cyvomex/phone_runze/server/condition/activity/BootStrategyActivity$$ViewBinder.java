/*
 * Looks up six views of a BootStrategyActivity by resource id: the action-bar return, title and
 * right text, the pull-to-refresh list and the two template rows. Each view is cast to its field's
 * type and stored, and unbind sets the same six fields back to null.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class BootStrategyActivity$$ViewBinder<T extends BootStrategyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the field's name in its message if the id is missing, and castView
   * converts the view to the declared type of the field, such as PullToRefreshListView or
   * RelativeLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarRightTv'");
    target.mActionbarRightTv = finder.castView(view, R.id.actionbar_right_text, "field 'mActionbarRightTv'");
    view = finder.findRequiredView(source, R.id.ptr_boot_strategy, "field 'mBootStrategyPtr'");
    target.mBootStrategyPtr = finder.castView(view, R.id.ptr_boot_strategy, "field 'mBootStrategyPtr'");
    view = finder.findRequiredView(source, R.id.relative_get_templet, "field 'mGetTempletRl'");
    target.mGetTempletRl = finder.castView(view, R.id.relative_get_templet, "field 'mGetTempletRl'");
    view = finder.findRequiredView(source, R.id.relative_save_templet, "field 'mSaveTempletRl'");
    target.mSaveTempletRl = finder.castView(view, R.id.relative_save_templet, "field 'mSaveTempletRl'");
  }

  /**
   * Drops all six view references that bind set on the target.
   */
  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mActionbarRightTv = null;
    target.mBootStrategyPtr = null;
    target.mGetTempletRl = null;
    target.mSaveTempletRl = null;
  }
}
