/*
 * Connects PumpGroupActivity's five views to their layout ids: the action bar return area, title
 * and right-hand text, the group list and the create-group button. bind looks each up in source,
 * casts it to the field's declared type and assigns it, and unbind sets all five back to null.
 */
package com.cyvomex.phone_runze.server.pump;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class PumpGroupActivity$$ViewBinder<T extends PumpGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when an id is missing, so
    // the layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarRightTv'");
    target.mActionbarRightTv = finder.castView(view, R.id.actionbar_right_text, "field 'mActionbarRightTv'");
    view = finder.findRequiredView(source, R.id.rv_pump_group, "field 'mPumpGroupRv'");
    target.mPumpGroupRv = finder.castView(view, R.id.rv_pump_group, "field 'mPumpGroupRv'");
    view = finder.findRequiredView(source, R.id.tv_create_group, "field 'mCreateGroup'");
    target.mCreateGroup = finder.castView(view, R.id.tv_create_group, "field 'mCreateGroup'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from holding the views through them after unbinding.
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mActionbarRightTv = null;
    target.mPumpGroupRv = null;
    target.mCreateGroup = null;
  }
}
