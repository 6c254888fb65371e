/*
 * Binds the views of AddEquipmentActivity's layout to its fields and clears them again. bind looks
 * up each of the 22 ids in the source through the ButterKnife Finder, casts the view to the
 * field's declared type and writes it straight into the target. unbind sets the same 22 fields
 * back to null. Because the binder assigns the fields directly, each bound field in the activity
 * must stay non-private and in the same package.
 */
package com.cyvomex.phone_runze.server.puncher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

/**
 * The type bound lets this binder serve AddEquipmentActivity or any subclass, since it only reads
 * and writes fields declared on AddEquipmentActivity.
 */
public class AddEquipmentActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.puncher.activity.AddEquipmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * with an exception naming the field from the description string, instead of leaving a null
   * field behind. The single local view is only a temporary reused by each lookup-and-cast pair,
   * so the pairs can run in any order.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts to whatever type the field declares. For example, mTextAddPlateInfo
    // receives a LinearLayout even though its name suggests a text view.
    view = finder.findRequiredView(source, R.id.edit_device_point_name, "field 'mEditDevicePointName'");
    target.mEditDevicePointName = finder.castView(view, R.id.edit_device_point_name, "field 'mEditDevicePointName'");
    view = finder.findRequiredView(source, R.id.et_pump_brand, "field 'mPumpBrandEt'");
    target.mPumpBrandEt = finder.castView(view, R.id.et_pump_brand, "field 'mPumpBrandEt'");
    view = finder.findRequiredView(source, R.id.edit_device_point_number, "field 'mEditPointNumber'");
    target.mEditPointNumber = finder.castView(view, R.id.edit_device_point_number, "field 'mEditPointNumber'");
    view = finder.findRequiredView(source, R.id.tv_pump_group, "field 'mPumpGroupTv'");
    target.mPumpGroupTv = finder.castView(view, R.id.tv_pump_group, "field 'mPumpGroupTv'");
    view = finder.findRequiredView(source, R.id.ll_pump_group, "field 'mPumpGroupLinear'");
    target.mPumpGroupLinear = finder.castView(view, R.id.ll_pump_group, "field 'mPumpGroupLinear'");
    view = finder.findRequiredView(source, R.id.image_upload_key_point, "field 'mImageUploadKey'");
    target.mImageUploadKey = finder.castView(view, R.id.image_upload_key_point, "field 'mImageUploadKey'");
    view = finder.findRequiredView(source, R.id.image_upload_delete, "field 'mImageUploadDelete'");
    target.mImageUploadDelete = finder.castView(view, R.id.image_upload_delete, "field 'mImageUploadDelete'");
    view = finder.findRequiredView(source, R.id.linear_add_plate_info, "field 'mLinearAddPlateInfo'");
    target.mLinearAddPlateInfo = finder.castView(view, R.id.linear_add_plate_info, "field 'mLinearAddPlateInfo'");
    view = finder.findRequiredView(source, R.id.linear_add_run_parameter, "field 'mLinearAddRunParameter'");
    target.mLinearAddRunParameter = finder.castView(view, R.id.linear_add_run_parameter, "field 'mLinearAddRunParameter'");
    view = finder.findRequiredView(source, R.id.button_add_plate_info, "field 'mTextAddPlateInfo'");
    target.mTextAddPlateInfo = finder.castView(view, R.id.button_add_plate_info, "field 'mTextAddPlateInfo'");
    view = finder.findRequiredView(source, R.id.text_add_alarm_status, "field 'mTextAddAlarmStatus'");
    target.mTextAddAlarmStatus = finder.castView(view, R.id.text_add_alarm_status, "field 'mTextAddAlarmStatus'");
    view = finder.findRequiredView(source, R.id.text_add_run_parameter, "field 'mButtonAddRunParameter'");
    target.mButtonAddRunParameter = finder.castView(view, R.id.text_add_run_parameter, "field 'mButtonAddRunParameter'");
    view = finder.findRequiredView(source, R.id.text_is_add_history, "field 'mTextIsAddHistory'");
    target.mTextIsAddHistory = finder.castView(view, R.id.text_is_add_history, "field 'mTextIsAddHistory'");
    view = finder.findRequiredView(source, R.id.edit_relevance_subitem, "field 'mEditRelevanceSubitem'");
    target.mEditRelevanceSubitem = finder.castView(view, R.id.edit_relevance_subitem, "field 'mEditRelevanceSubitem'");
    view = finder.findRequiredView(source, R.id.image_subitem_release_association, "field 'mImageSubitemRelease'");
    target.mImageSubitemRelease = finder.castView(view, R.id.image_subitem_release_association, "field 'mImageSubitemRelease'");
    view = finder.findRequiredView(source, R.id.edit_relevance_meter, "field 'mEditRelevanceMeter'");
    target.mEditRelevanceMeter = finder.castView(view, R.id.edit_relevance_meter, "field 'mEditRelevanceMeter'");
    view = finder.findRequiredView(source, R.id.image_meter_release_association, "field 'mImageMeterRelease'");
    target.mImageMeterRelease = finder.castView(view, R.id.image_meter_release_association, "field 'mImageMeterRelease'");
    view = finder.findRequiredView(source, R.id.text_restore_default, "field 'mTextRestoreDefault'");
    target.mTextRestoreDefault = finder.castView(view, R.id.text_restore_default, "field 'mTextRestoreDefault'");
    view = finder.findRequiredView(source, R.id.relative_get_templet, "field 'mGetTempletRl'");
    target.mGetTempletRl = finder.castView(view, R.id.relative_get_templet, "field 'mGetTempletRl'");
    view = finder.findRequiredView(source, R.id.relative_save_templet, "field 'mSaveTempletRl'");
    target.mSaveTempletRl = finder.castView(view, R.id.relative_save_templet, "field 'mSaveTempletRl'");
    view = finder.findRequiredView(source, R.id.ll_power_item, "field 'mPowerItemLinear'");
    target.mPowerItemLinear = finder.castView(view, R.id.ll_power_item, "field 'mPowerItemLinear'");
    view = finder.findRequiredView(source, R.id.tv_divider, "field 'mDividerTv'");
    target.mDividerTv = finder.castView(view, R.id.tv_divider, "field 'mDividerTv'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity stops referencing those views.
   * Listeners already attached to the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.mEditDevicePointName = null;
    target.mPumpBrandEt = null;
    target.mEditPointNumber = null;
    target.mPumpGroupTv = null;
    target.mPumpGroupLinear = null;
    target.mImageUploadKey = null;
    target.mImageUploadDelete = null;
    target.mLinearAddPlateInfo = null;
    target.mLinearAddRunParameter = null;
    target.mTextAddPlateInfo = null;
    target.mTextAddAlarmStatus = null;
    target.mButtonAddRunParameter = null;
    target.mTextIsAddHistory = null;
    target.mEditRelevanceSubitem = null;
    target.mImageSubitemRelease = null;
    target.mEditRelevanceMeter = null;
    target.mImageMeterRelease = null;
    target.mTextRestoreDefault = null;
    target.mGetTempletRl = null;
    target.mSaveTempletRl = null;
    target.mPowerItemLinear = null;
    target.mDividerTv = null;
  }
}
