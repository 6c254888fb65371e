/*
 * Binds the eight view fields of a PowerSettingActivity to views in its inflated layout, and
 * clears them again. bind looks up each view by resource id through the ButterKnife finder, which
 * fails with the quoted field description when a required view is missing, and then casts the view
 * to the field's declared type. unbind nulls the same fields so the activity stops holding its
 * views. bind must run before the activity reads any of these fields.
 */
package com.cyvomex.phone_runze.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.yydcdut.sdlv.SlideAndDragListView;

public class PowerSettingActivity$$ViewBinder<T extends PowerSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_participant_member, "field 'mParticipantMemberRl'");
    target.mParticipantMemberRl = finder.castView(view, R.id.rl_participant_member, "field 'mParticipantMemberRl'");
    view = finder.findRequiredView(source, R.id.tv_participant_member_num, "field 'mParticipantMemberNumTv'");
    target.mParticipantMemberNumTv = finder.castView(view, R.id.tv_participant_member_num, "field 'mParticipantMemberNumTv'");
    view = finder.findRequiredView(source, R.id.rl_member_director, "field 'mMemberDirectorRl'");
    target.mMemberDirectorRl = finder.castView(view, R.id.rl_member_director, "field 'mMemberDirectorRl'");
    view = finder.findRequiredView(source, R.id.tv_member_director, "field 'mMemberDirectorTv'");
    target.mMemberDirectorTv = finder.castView(view, R.id.tv_member_director, "field 'mMemberDirectorTv'");
    // The view at R.id.ll_work_flow is cast to SlideAndDragListView, so the layout must declare
    // that widget type under this id or the cast fails at bind time.
    view = finder.findRequiredView(source, R.id.ll_work_flow, "field 'mSlideAndDragListView'");
    target.mSlideAndDragListView = finder.castView(view, R.id.ll_work_flow, "field 'mSlideAndDragListView'");
    view = finder.findRequiredView(source, R.id.rl_add_workflow, "field 'mAddWorkflowRl'");
    target.mAddWorkflowRl = finder.castView(view, R.id.rl_add_workflow, "field 'mAddWorkflowRl'");
    view = finder.findRequiredView(source, R.id.ll_work_flow_parent, "field 'mLlWorkFlowParent'");
    target.mLlWorkFlowParent = finder.castView(view, R.id.ll_work_flow_parent, "field 'mLlWorkFlowParent'");
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
  }

  /**
   * Nulls exactly the fields bind set, in the same order; a field added to bind needs a matching
   * line here or the activity keeps holding that view.
   */
  @Override
  public void unbind(T target) {
    target.mParticipantMemberRl = null;
    target.mParticipantMemberNumTv = null;
    target.mMemberDirectorRl = null;
    target.mMemberDirectorTv = null;
    target.mSlideAndDragListView = null;
    target.mAddWorkflowRl = null;
    target.mLlWorkFlowParent = null;
    target.mActionBarReturnLinear = null;
  }
}
