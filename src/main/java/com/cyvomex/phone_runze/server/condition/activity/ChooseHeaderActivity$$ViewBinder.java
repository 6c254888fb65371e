/*
 * Binds ten view fields of ChooseHeaderActivity to views looked up by id in the given source, and
 * clears them again. bind looks up each id as a required view and casts it to the type of the
 * matching field. unbind sets every one of those fields back to null.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

/**
 * T is bounded to ChooseHeaderActivity so the assignments compile against its fields, which have
 * no access modifier and are reachable from this same package. The binder keeps no state of its
 * own.
 */
public class ChooseHeaderActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.condition.activity.ChooseHeaderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is bound as a pair of calls that both use the quoted field description. The first
    // finds the view by id, and ButterKnife fails with that description if the id is absent. The
    // second casts the view to the field's type. The single local view is reused for every pair.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarRightTv'");
    target.mActionbarRightTv = finder.castView(view, R.id.actionbar_right_text, "field 'mActionbarRightTv'");
    view = finder.findRequiredView(source, R.id.edit_team_search, "field 'mTeamSearchEt'");
    target.mTeamSearchEt = finder.castView(view, R.id.edit_team_search, "field 'mTeamSearchEt'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mDeleteIv'");
    target.mDeleteIv = finder.castView(view, R.id.iv_delete, "field 'mDeleteIv'");
    view = finder.findRequiredView(source, R.id.ll_staff, "field 'mStaffLinear'");
    target.mStaffLinear = finder.castView(view, R.id.ll_staff, "field 'mStaffLinear'");
    view = finder.findRequiredView(source, R.id.ll_search_team, "field 'mSearchTeamLinear'");
    target.mSearchTeamLinear = finder.castView(view, R.id.ll_search_team, "field 'mSearchTeamLinear'");
    view = finder.findRequiredView(source, R.id.ll_search_staff, "field 'mSearchStaffLinear'");
    target.mSearchStaffLinear = finder.castView(view, R.id.ll_search_staff, "field 'mSearchStaffLinear'");
    // The search-result scroll and the main scroll are bound separately because the activity's
    // search watcher shows one and hides the other.
    view = finder.findRequiredView(source, R.id.sv_search_result, "field 'mSearchReslutScroll'");
    target.mSearchReslutScroll = finder.castView(view, R.id.sv_search_result, "field 'mSearchReslutScroll'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollview, "field 'mScrollView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views. Those fields must
    // not be used again until bind runs.
    target.mActionBarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mActionbarRightTv = null;
    target.mTeamSearchEt = null;
    target.mDeleteIv = null;
    target.mStaffLinear = null;
    target.mSearchTeamLinear = null;
    target.mSearchStaffLinear = null;
    target.mSearchReslutScroll = null;
    target.mScrollView = null;
  }
}
