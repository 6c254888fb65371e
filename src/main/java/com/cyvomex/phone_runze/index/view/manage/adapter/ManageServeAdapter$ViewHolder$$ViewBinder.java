/*
 * Generated ButterKnife binder for ManageServeAdapter.ViewHolder. bind finds each of the five ids
 * in the cell view with findRequiredView, casts it to the field's declared type with castView and
 * assigns it to the holder. findRequiredView fails when an id is absent from the inflated layout,
 * and the quoted field name goes into the error message. The ids here must match the @Bind
 * annotations on ViewHolder.
 */
package com.cyvomex.phone_runze.index.view.manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ManageServeAdapter$ViewHolder$$ViewBinder<T extends ManageServeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_serve_icon, "field 'mImageServeIcon'");
    target.mImageServeIcon = finder.castView(view, R.id.image_serve_icon, "field 'mImageServeIcon'");
    view = finder.findRequiredView(source, R.id.text_serve_text, "field 'mTextServeText'");
    target.mTextServeText = finder.castView(view, R.id.text_serve_text, "field 'mTextServeText'");
    view = finder.findRequiredView(source, R.id.image_serve_item_delect, "field 'imageServeItemDelect'");
    target.imageServeItemDelect = finder.castView(view, R.id.image_serve_item_delect, "field 'imageServeItemDelect'");
    view = finder.findRequiredView(source, R.id.linear_manage_device_repair, "field 'mLinearDeviceRepair'");
    target.mLinearDeviceRepair = finder.castView(view, R.id.linear_manage_device_repair, "field 'mLinearDeviceRepair'");
    view = finder.findRequiredView(source, R.id.ll_manage_service, "field 'mManageServiceLinear'");
    target.mManageServiceLinear = finder.castView(view, R.id.ll_manage_service, "field 'mManageServiceLinear'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls all five fields, so the holder drops its references to the cell's views.
    target.mImageServeIcon = null;
    target.mTextServeText = null;
    target.imageServeItemDelect = null;
    target.mLinearDeviceRepair = null;
    target.mManageServiceLinear = null;
  }
}
