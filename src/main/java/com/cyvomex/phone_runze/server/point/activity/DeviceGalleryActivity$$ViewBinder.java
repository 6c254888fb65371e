/*
 * Binds the four views of the device gallery screen into the target activity's fields by resource
 * id, and clears them again on unbind, so the activity's code can use those fields directly.
 */
package com.cyvomex.phone_runze.server.point.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class DeviceGalleryActivity$$ViewBinder<T extends DeviceGalleryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and cast to its field's type. ButterKnife's findRequiredView fails
   * when the id is absent from the layout, and the quoted field name is the one it reports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'actionbarMenuIv'");
    target.actionbarMenuIv = finder.castView(view, R.id.actionbar_left_return, "field 'actionbarMenuIv'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'actionbarTitleIv'");
    target.actionbarTitleIv = finder.castView(view, R.id.actionbar_title_iv, "field 'actionbarTitleIv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'actionbarRightText'");
    target.actionbarRightText = finder.castView(view, R.id.actionbar_right_text, "field 'actionbarRightText'");
    view = finder.findRequiredView(source, R.id.grid_device_gallery, "field 'gridDeviceGallery'");
    target.gridDeviceGallery = finder.castView(view, R.id.grid_device_gallery, "field 'gridDeviceGallery'");
  }

  /**
   * Nulls every field that bind set, so the target stops holding view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.actionbarMenuIv = null;
    target.actionbarTitleIv = null;
    target.actionbarRightText = null;
    target.gridDeviceGallery = null;
  }
}
