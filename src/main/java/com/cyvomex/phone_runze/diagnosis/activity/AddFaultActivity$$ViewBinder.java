/*
 * Binds AddFaultActivity's seven view fields to their layout views and clears them again. bind
 * looks up each id through the ButterKnife Finder, requires the view to exist, and casts it to the
 * field's type. unbind sets the same fields to null so the activity no longer holds those views.
 */
package com.cyvomex.phone_runze.diagnosis.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class AddFaultActivity$$ViewBinder<T extends AddFaultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted field name goes
    // into its message; castView then converts the view to the declared type of the field.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarRightTv'");
    target.mActionbarRightTv = finder.castView(view, R.id.actionbar_right_text, "field 'mActionbarRightTv'");
    view = finder.findRequiredView(source, R.id.et_fault_name, "field 'mFaultNameEt'");
    target.mFaultNameEt = finder.castView(view, R.id.et_fault_name, "field 'mFaultNameEt'");
    view = finder.findRequiredView(source, R.id.et_fault_content, "field 'mFaultContentEt'");
    target.mFaultContentEt = finder.castView(view, R.id.et_fault_content, "field 'mFaultContentEt'");
    view = finder.findRequiredView(source, R.id.ll_photo_container, "field 'mPhotoContainerLinear'");
    target.mPhotoContainerLinear = finder.castView(view, R.id.ll_photo_container, "field 'mPhotoContainerLinear'");
    view = finder.findRequiredView(source, R.id.iv_upload_photo, "field 'mUploadPhotoIv'");
    target.mUploadPhotoIv = finder.castView(view, R.id.iv_upload_photo, "field 'mUploadPhotoIv'");
  }

  /**
   * Must mirror bind: each field assigned there is set back to null here.
   */
  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mActionbarRightTv = null;
    target.mFaultNameEt = null;
    target.mFaultContentEt = null;
    target.mPhotoContainerLinear = null;
    target.mUploadPhotoIv = null;
  }
}
