/*
 * Connects the nine annotated view fields of EquipmentFragment to views in an inflated layout and
 * releases them again. bind looks up each view by resource id under the given source, casts it to
 * the field's widget type and stores it on the target. unbind sets the same nine fields back to
 * null, so it pairs with a preceding bind when the view hierarchy is discarded.
 */
package com.cyvomex.phone_runze.server.puncher.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class EquipmentFragment$$ViewBinder<T extends com.cyvomex.phone_runze.server.puncher.fragment.EquipmentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife uses the quoted field description passed with each lookup in its error message. A
   * layout missing one of these ids, or holding the wrong widget type for it, fails during bind
   * instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each result is overwritten by the next once its
    // cast value is stored.
    View view;
    view = finder.findRequiredView(source, R.id.iv_point_equipment_icon, "field 'mPointEquipmentIv'");
    target.mPointEquipmentIv = (ImageView) finder.castView(view, R.id.iv_point_equipment_icon, "field 'mPointEquipmentIv'");
    view = finder.findRequiredView(source, R.id.ll_operating_param, "field 'mOperatingParamLinear'");
    target.mOperatingParamLinear = (LinearLayout) finder.castView(view, R.id.ll_operating_param, "field 'mOperatingParamLinear'");
    view = finder.findRequiredView(source, R.id.tv_last_upadte_time, "field 'mLastUpdateTimeTv'");
    target.mLastUpdateTimeTv = (TextView) finder.castView(view, R.id.tv_last_upadte_time, "field 'mLastUpdateTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_param_is_access, "field 'mIsAccessTv'");
    target.mIsAccessTv = (TextView) finder.castView(view, R.id.tv_param_is_access, "field 'mIsAccessTv'");
    view = finder.findRequiredView(source, R.id.iv_param_is_access, "field 'mIsAccessIv'");
    target.mIsAccessIv = (ImageView) finder.castView(view, R.id.iv_param_is_access, "field 'mIsAccessIv'");
    view = finder.findRequiredView(source, R.id.gv_equipment_info, "field 'mGridEquipment'");
    target.mGridEquipment = (GridView) finder.castView(view, R.id.gv_equipment_info, "field 'mGridEquipment'");
    view = finder.findRequiredView(source, R.id.linear_meter_data, "field 'mLinearMeterData'");
    target.mLinearMeterData = (LinearLayout) finder.castView(view, R.id.linear_meter_data, "field 'mLinearMeterData'");
    view = finder.findRequiredView(source, R.id.scroll_equipment, "field 'mScrollEquipment'");
    target.mScrollEquipment = (ScrollView) finder.castView(view, R.id.scroll_equipment, "field 'mScrollEquipment'");
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'mDeviceNameTv'");
    target.mDeviceNameTv = (TextView) finder.castView(view, R.id.tv_device_name, "field 'mDeviceNameTv'");
  }

  /**
   * Clearing the fields stops the fragment from keeping views of a discarded layout. The fields
   * must not be read between unbind and the next bind.
   */
  @Override
  public void unbind(T target) {
    target.mPointEquipmentIv = null;
    target.mOperatingParamLinear = null;
    target.mLastUpdateTimeTv = null;
    target.mIsAccessTv = null;
    target.mIsAccessIv = null;
    target.mGridEquipment = null;
    target.mLinearMeterData = null;
    target.mScrollEquipment = null;
    target.mDeviceNameTv = null;
  }
}
