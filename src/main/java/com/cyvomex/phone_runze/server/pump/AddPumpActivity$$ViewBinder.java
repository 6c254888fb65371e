/*
 * Binds the pump form activity's views for ButterKnife and releases them again. bind looks up each
 * view id in the source through the finder, casts it to the field's declared type and assigns it
 * to the target, and unbind sets the same fields back to null. The class name follows
 * ButterKnife's Class$$ViewBinder convention, which is how ButterKnife.bind locates this binder
 * for AddPumpActivity. The fields set here have to match the @Bind fields in the activity one for
 * one.
 */
package com.cyvomex.phone_runze.server.pump;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;

/**
 * Generic over T so the same binder serves AddPumpActivity and any subclass of it. It writes the
 * target's fields directly, which is why those fields in the activity are package-visible and
 * cannot be private.
 */
public class AddPumpActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.pump.AddPumpActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		// Each line passes the id and description twice, once for the lookup and once for the
		// cast, so an error from either step names the field.
		target.mEditDevicePointName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_device_point_name, "field 'mEditDevicePointName'"), R.id.edit_device_point_name, "field 'mEditDevicePointName'");
		target.mPumpBrandEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_pump_brand, "field 'mPumpBrandEt'"), R.id.et_pump_brand, "field 'mPumpBrandEt'");
		target.mEditPointNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_device_point_number, "field 'mEditPointNumber'"), R.id.edit_device_point_number, "field 'mEditPointNumber'");
		target.mPumpPowerEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_pump_power, "field 'mPumpPowerEt'"), R.id.et_pump_power, "field 'mPumpPowerEt'");
		target.mPumpGroupTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pump_group, "field 'mPumpGroupTv'"), R.id.tv_pump_group, "field 'mPumpGroupTv'");
		target.mPumpGroupLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_pump_group, "field 'mPumpGroupLinear'"), R.id.ll_pump_group, "field 'mPumpGroupLinear'");
		target.mImageUploadKey = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_upload_key_point, "field 'mImageUploadKey'"), R.id.image_upload_key_point, "field 'mImageUploadKey'");
		target.mImageUploadDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_upload_delete, "field 'mImageUploadDelete'"), R.id.image_upload_delete, "field 'mImageUploadDelete'");
		target.mLinearAddPlateInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_add_plate_info, "field 'mLinearAddPlateInfo'"), R.id.linear_add_plate_info, "field 'mLinearAddPlateInfo'");
		target.mLinearAddRunParameter = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_add_run_parameter, "field 'mLinearAddRunParameter'"), R.id.linear_add_run_parameter, "field 'mLinearAddRunParameter'");
		// button_add_plate_info is bound as a LinearLayout rather than a TextView, so the layout
		// element with that id has to be a LinearLayout or castView fails.
		target.mTextAddPlateInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.button_add_plate_info, "field 'mTextAddPlateInfo'"), R.id.button_add_plate_info, "field 'mTextAddPlateInfo'");
		target.mTextAddAlarmStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_add_alarm_status, "field 'mTextAddAlarmStatus'"), R.id.text_add_alarm_status, "field 'mTextAddAlarmStatus'");
		target.mButtonAddRunParameter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_add_run_parameter, "field 'mButtonAddRunParameter'"), R.id.text_add_run_parameter, "field 'mButtonAddRunParameter'");
		target.mTextIsAddHistory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_is_add_history, "field 'mTextIsAddHistory'"), R.id.text_is_add_history, "field 'mTextIsAddHistory'");
		target.mEditRelevanceSubitem = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.edit_relevance_subitem, "field 'mEditRelevanceSubitem'"), R.id.edit_relevance_subitem, "field 'mEditRelevanceSubitem'");
		target.mImageSubitemRelease = (IconFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.image_subitem_release_association, "field 'mImageSubitemRelease'"), R.id.image_subitem_release_association, "field 'mImageSubitemRelease'");
		target.mEditRelevanceMeter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.edit_relevance_meter, "field 'mEditRelevanceMeter'"), R.id.edit_relevance_meter, "field 'mEditRelevanceMeter'");
		target.mImageMeterRelease = (IconFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.image_meter_release_association, "field 'mImageMeterRelease'"), R.id.image_meter_release_association, "field 'mImageMeterRelease'");
		target.mTextRestoreDefault = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_restore_default, "field 'mTextRestoreDefault'"), R.id.text_restore_default, "field 'mTextRestoreDefault'");
		target.mGetTempletRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_get_templet, "field 'mGetTempletRl'"), R.id.relative_get_templet, "field 'mGetTempletRl'");
		target.mSaveTempletRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_save_templet, "field 'mSaveTempletRl'"), R.id.relative_save_templet, "field 'mSaveTempletRl'");
	}

	@Override
	public void unbind(T target) {
		// Clearing every field drops the activity's references to the view hierarchy after
		// unbinding. Any code that touches these fields afterwards sees null.
		target.mEditDevicePointName = null;
		target.mPumpBrandEt = null;
		target.mEditPointNumber = null;
		target.mPumpPowerEt = null;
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
	}
}
