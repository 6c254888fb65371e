/*
 * Binds the seven TextView fields of DeviceManagerAdapter.ViewHolder to views in a row of the item
 * layout, looking each up by id through ButterKnife's Finder and casting it to the field's type.
 * ButterKnife.bind(this, itemView) in the ViewHolder constructor reaches this class by its name,
 * and unbind clears the same fields again.
 */
package com.cyvomex.phone_runze.pandect.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class DeviceManagerAdapter$ViewHolder$$ViewBinder<T extends DeviceManagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id and assigns it; the quoted field name goes into the
   * error ButterKnife raises when the id is missing from the layout or the view is not a TextView.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'mDeviceNameTv'");
    target.mDeviceNameTv = finder.castView(view, R.id.tv_device_name, "field 'mDeviceNameTv'");
    view = finder.findRequiredView(source, R.id.tv_use_ratio, "field 'mUseRatioTv'");
    target.mUseRatioTv = finder.castView(view, R.id.tv_use_ratio, "field 'mUseRatioTv'");
    view = finder.findRequiredView(source, R.id.tv_device_num, "field 'mDeviceNumTv'");
    target.mDeviceNumTv = finder.castView(view, R.id.tv_device_num, "field 'mDeviceNumTv'");
    view = finder.findRequiredView(source, R.id.tv_device_boot, "field 'mDeviceBootTv'");
    target.mDeviceBootTv = finder.castView(view, R.id.tv_device_boot, "field 'mDeviceBootTv'");
    view = finder.findRequiredView(source, R.id.tv_device_stop, "field 'mDeviceStopTv'");
    target.mDeviceStopTv = finder.castView(view, R.id.tv_device_stop, "field 'mDeviceStopTv'");
    view = finder.findRequiredView(source, R.id.tv_device_fault, "field 'mDeviceFaultTv'");
    target.mDeviceFaultTv = finder.castView(view, R.id.tv_device_fault, "field 'mDeviceFaultTv'");
    view = finder.findRequiredView(source, R.id.tv_device_alarm, "field 'mDeviceAlarmTv'");
    target.mDeviceAlarmTv = finder.castView(view, R.id.tv_device_alarm, "field 'mDeviceAlarmTv'");
  }

  /**
   * Nulls every field that bind set, so the holder stops pointing at its views; the fields are
   * only usable between bind and unbind.
   */
  @Override
  public void unbind(T target) {
    target.mDeviceNameTv = null;
    target.mUseRatioTv = null;
    target.mDeviceNumTv = null;
    target.mDeviceBootTv = null;
    target.mDeviceStopTv = null;
    target.mDeviceFaultTv = null;
    target.mDeviceAlarmTv = null;
  }
}
