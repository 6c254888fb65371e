/*
 * Binds the nine views of AddCollectFeesActivity's layout to its package-visible fields through
 * ButterKnife, and clears them again. bind looks each view up by resource id in the given source
 * and casts it to the field's type. unbind sets the same nine fields back to null, so the activity
 * holds no view references afterwards. The two methods must stay in step, so a field added to one
 * belongs in the other.
 */
package com.cyvomex.phone_runze.data.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class AddCollectFeesActivity$$ViewBinder<T extends AddCollectFeesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each findRequiredView result is cast
    // and stored before the next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name
    // appears in that error; castView reports a view of the wrong type against the same name.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'actionbarTitleIv'");
    target.actionbarTitleIv = finder.castView(view, R.id.actionbar_title_iv, "field 'actionbarTitleIv'");
    view = finder.findRequiredView(source, R.id.edit_collect_fees_num, "field 'editCollectFeesNum'");
    target.editCollectFeesNum = finder.castView(view, R.id.edit_collect_fees_num, "field 'editCollectFeesNum'");
    view = finder.findRequiredView(source, R.id.edit_collect_fees_type, "field 'editCollectFeesType'");
    target.editCollectFeesType = finder.castView(view, R.id.edit_collect_fees_type, "field 'editCollectFeesType'");
    view = finder.findRequiredView(source, R.id.image_collect_fees_release, "field 'imageCollectFeesRelease'");
    target.imageCollectFeesRelease = finder.castView(view, R.id.image_collect_fees_release, "field 'imageCollectFeesRelease'");
    view = finder.findRequiredView(source, R.id.edit_charging_fees_type, "field 'editChargingFeesType'");
    target.editChargingFeesType = finder.castView(view, R.id.edit_charging_fees_type, "field 'editChargingFeesType'");
    view = finder.findRequiredView(source, R.id.image_charging_fees_release, "field 'imageChargingFeesRelease'");
    target.imageChargingFeesRelease = finder.castView(view, R.id.image_charging_fees_release, "field 'imageChargingFeesRelease'");
    view = finder.findRequiredView(source, R.id.ll_add_collect_fees_type, "field 'llAddCollectFeesType'");
    target.llAddCollectFeesType = finder.castView(view, R.id.ll_add_collect_fees_type, "field 'llAddCollectFeesType'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'actionbarRightText'");
    target.actionbarRightText = finder.castView(view, R.id.actionbar_right_text, "field 'actionbarRightText'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the released views be garbage collected; code that touches
    // these fields after unbind sees null.
    target.mActionbarReturnLinear = null;
    target.actionbarTitleIv = null;
    target.editCollectFeesNum = null;
    target.editCollectFeesType = null;
    target.imageCollectFeesRelease = null;
    target.editChargingFeesType = null;
    target.imageChargingFeesRelease = null;
    target.llAddCollectFeesType = null;
    target.actionbarRightText = null;
  }
}
