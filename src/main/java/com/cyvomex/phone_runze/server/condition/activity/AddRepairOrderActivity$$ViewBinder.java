/*
 * Looks up five views by resource id in the given source, casts each to the type of its matching
 * field and stores it in an AddRepairOrderActivity, while unbind sets those same five fields back
 * to null.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class AddRepairOrderActivity$$ViewBinder<T extends AddRepairOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the source and names the field in its
   * message, and castView then converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarRightTextTv'");
    target.mActionbarRightTextTv = finder.castView(view, R.id.actionbar_right_text, "field 'mActionbarRightTextTv'");
    view = finder.findRequiredView(source, R.id.et_repair_order_name, "field 'mRepairOrderNameEt'");
    target.mRepairOrderNameEt = finder.castView(view, R.id.et_repair_order_name, "field 'mRepairOrderNameEt'");
    view = finder.findRequiredView(source, R.id.et_fault_content, "field 'mFaultContentEt'");
    target.mFaultContentEt = finder.castView(view, R.id.et_fault_content, "field 'mFaultContentEt'");
  }

  /**
   * Clears every field that bind set, so the target stops holding references to the views.
   */
  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mActionbarRightTextTv = null;
    target.mRepairOrderNameEt = null;
    target.mFaultContentEt = null;
  }
}
