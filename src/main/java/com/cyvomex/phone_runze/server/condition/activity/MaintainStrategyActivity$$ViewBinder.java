/*
 * Connects the strategy list screen's six views to fields of the activity, and clears them again.
 * bind finds each view by resource id in the source, which must contain it, and casts the view to
 * the field's declared type. unbind sets the same six fields back to null so the activity no
 * longer holds the views.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvomex.phone_runze.R;

public class MaintainStrategyActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.condition.activity.MaintainStrategyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so every id
    // here must exist in the inflated layout.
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

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind filled, so a field added to one method has to be added
    // to the other as well.
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mActionbarRightTv = null;
    target.mBootStrategyPtr = null;
    target.mGetTempletRl = null;
    target.mSaveTempletRl = null;
  }
}
