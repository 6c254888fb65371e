/*
 * Connects a ChooseMemberActivity to the views of its layout. bind looks up each required view by
 * resource id through the ButterKnife finder, casts it to the field's declared type and stores it
 * on the target. unbind sets the same twelve fields back to null so the activity no longer holds
 * those views. The quoted field names are only used in the finder's error messages.
 */
package com.cyvomex.phone_runze.setting.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ChooseMemberActivity$$ViewBinder<T extends ChooseMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup, and each lookup is followed at once by the cast
    // into its matching field.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, so a
    // layout missing any of these ids fails here at bind time rather than later on first use.
    view = finder.findRequiredView(source, R.id.edit_team_search, "field 'mTeamSearchEt'");
    // castView turns a view of the wrong type into a descriptive error naming the field, instead
    // of a bare ClassCastException.
    target.mTeamSearchEt = finder.castView(view, R.id.edit_team_search, "field 'mTeamSearchEt'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mDeleteIv'");
    target.mDeleteIv = finder.castView(view, R.id.iv_delete, "field 'mDeleteIv'");
    view = finder.findRequiredView(source, R.id.cb_check_all, "field 'mCheckAllCb'");
    target.mCheckAllCb = finder.castView(view, R.id.cb_check_all, "field 'mCheckAllCb'");
    view = finder.findRequiredView(source, R.id.ll_all_checked, "field 'mLlallChecked'");
    target.mLlallChecked = finder.castView(view, R.id.ll_all_checked, "field 'mLlallChecked'");
    view = finder.findRequiredView(source, R.id.ll_staff, "field 'mStaffLinear'");
    target.mStaffLinear = finder.castView(view, R.id.ll_staff, "field 'mStaffLinear'");
    view = finder.findRequiredView(source, R.id.ll_search_all_checked, "field 'mSearchAllCheckedLinear'");
    target.mSearchAllCheckedLinear = finder.castView(view, R.id.ll_search_all_checked, "field 'mSearchAllCheckedLinear'");
    view = finder.findRequiredView(source, R.id.cb_search_check_all, "field 'mSearchCheckAllCb'");
    target.mSearchCheckAllCb = finder.castView(view, R.id.cb_search_check_all, "field 'mSearchCheckAllCb'");
    view = finder.findRequiredView(source, R.id.ll_search_team, "field 'mSearchTeamLinear'");
    target.mSearchTeamLinear = finder.castView(view, R.id.ll_search_team, "field 'mSearchTeamLinear'");
    view = finder.findRequiredView(source, R.id.ll_search_staff, "field 'mSearchStaffLinear'");
    target.mSearchStaffLinear = finder.castView(view, R.id.ll_search_staff, "field 'mSearchStaffLinear'");
    view = finder.findRequiredView(source, R.id.sv_search_result, "field 'mSearchReslutScroll'");
    target.mSearchReslutScroll = finder.castView(view, R.id.sv_search_result, "field 'mSearchReslutScroll'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
  }

  /**
   * Mirrors bind: every field assigned there is cleared here, so adding a bound view means adding
   * a line to both methods.
   */
  @Override
  public void unbind(T target) {
    target.mTeamSearchEt = null;
    target.mDeleteIv = null;
    target.mCheckAllCb = null;
    target.mLlallChecked = null;
    target.mStaffLinear = null;
    target.mSearchAllCheckedLinear = null;
    target.mSearchCheckAllCb = null;
    target.mSearchTeamLinear = null;
    target.mSearchStaffLinear = null;
    target.mSearchReslutScroll = null;
    target.mScrollView = null;
    target.mActionBarReturnLinear = null;
  }
}
