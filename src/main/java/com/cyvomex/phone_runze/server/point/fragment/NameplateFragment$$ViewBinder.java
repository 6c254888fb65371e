/*
 * Butter Knife view binder for NameplateFragment: bind finds each required view in the inflated
 * layout by its resource id, casts it to the field's declared type and writes it straight into the
 * fragment's package-visible fields, and unbind sets those same fields back to null. It must run
 * after the layout is inflated and before any code reads the fields; if any id is absent, the
 * finder's required lookup fails and names the field from the description string passed with it.
 */
package com.cyvomex.phone_runze.server.point.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

/**
 * The generic bound T lets the binder serve NameplateFragment or a subclass, and it assigns fields
 * directly, so the target's fields must stay non-private and in this package.
 */
public class NameplateFragment$$ViewBinder<T extends com.cyvomex.phone_runze.server.point.fragment.NameplateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_point_equipment, "field 'mRelativePointEquipment'");
    target.mRelativePointEquipment = finder.castView(view, R.id.rl_point_equipment, "field 'mRelativePointEquipment'");
    view = finder.findRequiredView(source, R.id.iv_point_equipment_icon, "field 'mPointEquipmentIv'");
    target.mPointEquipmentIv = finder.castView(view, R.id.iv_point_equipment_icon, "field 'mPointEquipmentIv'");
    view = finder.findRequiredView(source, R.id.ll_operating_param, "field 'mOperatingParamLinear'");
    target.mOperatingParamLinear = finder.castView(view, R.id.ll_operating_param, "field 'mOperatingParamLinear'");
    view = finder.findRequiredView(source, R.id.tv_last_upadte_time, "field 'mLastUpdateTimeTv'");
    target.mLastUpdateTimeTv = finder.castView(view, R.id.tv_last_upadte_time, "field 'mLastUpdateTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_param_is_save, "field 'mIsSaveTv'");
    target.mIsSaveTv = finder.castView(view, R.id.tv_param_is_save, "field 'mIsSaveTv'");
    view = finder.findRequiredView(source, R.id.tv_param_is_access, "field 'mIsAccessTv'");
    target.mIsAccessTv = finder.castView(view, R.id.tv_param_is_access, "field 'mIsAccessTv'");
    view = finder.findRequiredView(source, R.id.iv_param_is_access, "field 'mIsAccessIv'");
    target.mIsAccessIv = finder.castView(view, R.id.iv_param_is_access, "field 'mIsAccessIv'");
    view = finder.findRequiredView(source, R.id.gv_nameplate_info, "field 'mGridNameplate'");
    target.mGridNameplate = finder.castView(view, R.id.gv_nameplate_info, "field 'mGridNameplate'");
    view = finder.findRequiredView(source, R.id.ll_view_history, "field 'mViewHistoryLinear'");
    target.mViewHistoryLinear = finder.castView(view, R.id.ll_view_history, "field 'mViewHistoryLinear'");
    view = finder.findRequiredView(source, R.id.ll_manual_input, "field 'mManualInputLinear'");
    target.mManualInputLinear = finder.castView(view, R.id.ll_manual_input, "field 'mManualInputLinear'");
    view = finder.findRequiredView(source, R.id.linear_meter_data, "field 'mLinearMeterData'");
    target.mLinearMeterData = finder.castView(view, R.id.linear_meter_data, "field 'mLinearMeterData'");
    view = finder.findRequiredView(source, R.id.ll_start_stop_control, "field 'mStartStopControlLinear'");
    target.mStartStopControlLinear = finder.castView(view, R.id.ll_start_stop_control, "field 'mStartStopControlLinear'");
    view = finder.findRequiredView(source, R.id.scroll_nameplate, "field 'mScrollNameplate'");
    target.mScrollNameplate = finder.castView(view, R.id.scroll_nameplate, "field 'mScrollNameplate'");
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'mDeviceNameTv'");
    target.mDeviceNameTv = finder.castView(view, R.id.tv_device_name, "field 'mDeviceNameTv'");
    // This field keeps its layout-style name, so the description and the assignment both use
    // ll_nameplate_info as it stands.
    view = finder.findRequiredView(source, R.id.ll_nameplate_info, "field 'll_nameplate_info'");
    target.ll_nameplate_info = finder.castView(view, R.id.ll_nameplate_info, "field 'll_nameplate_info'");
  }

  @Override
  public void unbind(T target) {
    target.mRelativePointEquipment = null;
    target.mPointEquipmentIv = null;
    target.mOperatingParamLinear = null;
    target.mLastUpdateTimeTv = null;
    target.mIsSaveTv = null;
    target.mIsAccessTv = null;
    target.mIsAccessIv = null;
    target.mGridNameplate = null;
    target.mViewHistoryLinear = null;
    target.mManualInputLinear = null;
    target.mLinearMeterData = null;
    target.mStartStopControlLinear = null;
    target.mScrollNameplate = null;
    target.mDeviceNameTv = null;
    target.ll_nameplate_info = null;
  }
}
