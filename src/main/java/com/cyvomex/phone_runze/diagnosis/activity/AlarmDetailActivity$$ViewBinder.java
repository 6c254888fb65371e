/*
 * Looks up each view of the alarm detail screen in a source by resource id and stores it, cast to
 * its widget type, in the matching field of an AlarmDetailActivity, then clears those same fields
 * on unbind. In bind, every findRequiredView is followed by a castView for the same id. The quoted
 * field name is the description the finder reports if a view is missing or has the wrong type.
 * unbind nulls the twenty fields that bind fills, so the two methods must stay in step when a
 * field is added or removed.
 */
package com.cyvomex.phone_runze.diagnosis.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

/**
 * The type bound lets one binder serve AlarmDetailActivity or any subclass, because it only writes
 * fields declared on AlarmDetailActivity.
 */
public class AlarmDetailActivity$$ViewBinder<T extends com.cyvomex.phone_runze.diagnosis.activity.AlarmDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local holds each lookup result only until it is cast and assigned, and the next
    // lookup then overwrites it.
    View view;
    // The return container and the title are the action-bar views that the activity configures in
    // initActionBar. A failed lookup throws at that point, so fields that come after it stay
    // unassigned.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_alarm_name, "field 'mAlarmNameTv'");
    target.mAlarmNameTv = (TextView) finder.castView(view, R.id.tv_alarm_name, "field 'mAlarmNameTv'");
    view = finder.findRequiredView(source, R.id.tv_alarm_state, "field 'mAlarmStateTv'");
    target.mAlarmStateTv = (TextView) finder.castView(view, R.id.tv_alarm_state, "field 'mAlarmStateTv'");
    view = finder.findRequiredView(source, R.id.tv_alarm_time, "field 'mAlarmTimeTv'");
    target.mAlarmTimeTv = (TextView) finder.castView(view, R.id.tv_alarm_time, "field 'mAlarmTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_alarm_type, "field 'mAlarmTypeTv'");
    target.mAlarmTypeTv = (TextView) finder.castView(view, R.id.tv_alarm_type, "field 'mAlarmTypeTv'");
    view = finder.findRequiredView(source, R.id.ll_alarm_content, "field 'mAlarmContentLinear'");
    target.mAlarmContentLinear = (LinearLayout) finder.castView(view, R.id.ll_alarm_content, "field 'mAlarmContentLinear'");
    view = finder.findRequiredView(source, R.id.tv_alarm_content, "field 'mAlarmContentTv'");
    target.mAlarmContentTv = (TextView) finder.castView(view, R.id.tv_alarm_content, "field 'mAlarmContentTv'");
    view = finder.findRequiredView(source, R.id.ll_pictures, "field 'mPicturesLinear'");
    target.mPicturesLinear = (LinearLayout) finder.castView(view, R.id.ll_pictures, "field 'mPicturesLinear'");
    view = finder.findRequiredView(source, R.id.ll_picture_container, "field 'mPictureContainerLinear'");
    target.mPictureContainerLinear = (LinearLayout) finder.castView(view, R.id.ll_picture_container, "field 'mPictureContainerLinear'");
    // The result title, result block, person, time and result text make up the read-only section
    // the activity shows for a handled alarm. The input block, edit text and finish button below
    // make up the section it shows otherwise.
    view = finder.findRequiredView(source, R.id.tv_handle_result_title, "field 'mResultTitleTv'");
    target.mResultTitleTv = (TextView) finder.castView(view, R.id.tv_handle_result_title, "field 'mResultTitleTv'");
    view = finder.findRequiredView(source, R.id.ll_handle_result, "field 'mHandleResultLinear'");
    target.mHandleResultLinear = (LinearLayout) finder.castView(view, R.id.ll_handle_result, "field 'mHandleResultLinear'");
    view = finder.findRequiredView(source, R.id.tv_handle_person, "field 'mHandlePersonTv'");
    target.mHandlePersonTv = (TextView) finder.castView(view, R.id.tv_handle_person, "field 'mHandlePersonTv'");
    view = finder.findRequiredView(source, R.id.tv_handle_time, "field 'mHandleTimeTv'");
    target.mHandleTimeTv = (TextView) finder.castView(view, R.id.tv_handle_time, "field 'mHandleTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_handle_result, "field 'mHandleResultTv'");
    target.mHandleResultTv = (TextView) finder.castView(view, R.id.tv_handle_result, "field 'mHandleResultTv'");
    view = finder.findRequiredView(source, R.id.ll_input_result, "field 'mInputResultLinear'");
    target.mInputResultLinear = (LinearLayout) finder.castView(view, R.id.ll_input_result, "field 'mInputResultLinear'");
    view = finder.findRequiredView(source, R.id.et_handle_result, "field 'mHandleResultEt'");
    target.mHandleResultEt = (EditText) finder.castView(view, R.id.et_handle_result, "field 'mHandleResultEt'");
    view = finder.findRequiredView(source, R.id.rl_finish_handle, "field 'mFinishHandleRl'");
    target.mFinishHandleRl = (RelativeLayout) finder.castView(view, R.id.rl_finish_handle, "field 'mFinishHandleRl'");
    // The photo container receives uploaded thumbnails. The upload image view is the add-photo
    // button, which the activity hides once it holds three image URLs.
    view = finder.findRequiredView(source, R.id.ll_photo_container, "field 'mPhotoContainerLinear'");
    target.mPhotoContainerLinear = (LinearLayout) finder.castView(view, R.id.ll_photo_container, "field 'mPhotoContainerLinear'");
    view = finder.findRequiredView(source, R.id.iv_upload_photo, "field 'mUploadPhotoIv'");
    target.mUploadPhotoIv = (ImageView) finder.castView(view, R.id.iv_upload_photo, "field 'mUploadPhotoIv'");
  }

  /**
   * Nulling the references lets the views go with the screen. Any of these fields read after
   * unbind is null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mAlarmNameTv = null;
    target.mAlarmStateTv = null;
    target.mAlarmTimeTv = null;
    target.mAlarmTypeTv = null;
    target.mAlarmContentLinear = null;
    target.mAlarmContentTv = null;
    target.mPicturesLinear = null;
    target.mPictureContainerLinear = null;
    target.mResultTitleTv = null;
    target.mHandleResultLinear = null;
    target.mHandlePersonTv = null;
    target.mHandleTimeTv = null;
    target.mHandleResultTv = null;
    target.mInputResultLinear = null;
    target.mHandleResultEt = null;
    target.mFinishHandleRl = null;
    target.mPhotoContainerLinear = null;
    target.mUploadPhotoIv = null;
  }
}
