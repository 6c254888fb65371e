/*
 * Copies view references from the hitch detail layout into the fields of MsgHitchDetailActivity
 * and clears them again. bind looks up each of sixteen layout ids in the source, casts the found
 * view to its field's type and stores it on the target; unbind sets the same sixteen fields back
 * to null. The activity's ButterKnife.bind call drives bind, so the fields are usable only after
 * it.
 */
package com.cyvomex.phone_runze.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class MsgHitchDetailActivity$$ViewBinder<T extends MsgHitchDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fails with an error naming the field in the quoted text when
   * the id is absent, and castView fails likewise when the view is not of the field's type, so a
   * layout that drops or retypes any of these ids stops the bind at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    target.actionbarLeftReturn = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    // The title id is bound to a TextView, so whatever view carries actionbar_title_iv in the
    // layout must be a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'tvActionbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_point_equipment_icon, "field 'ivPointEquipmentIcon'");
    target.ivPointEquipmentIcon = (ImageView) finder.castView(view, R.id.iv_point_equipment_icon, "field 'ivPointEquipmentIcon'");
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = (TextView) finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.tv_last_upadte_time, "field 'tvLastUpadteTime'");
    target.tvLastUpadteTime = (TextView) finder.castView(view, R.id.tv_last_upadte_time, "field 'tvLastUpadteTime'");
    view = finder.findRequiredView(source, R.id.tv_param_is_access, "field 'tvParamIsAccess'");
    target.tvParamIsAccess = (TextView) finder.castView(view, R.id.tv_param_is_access, "field 'tvParamIsAccess'");
    view = finder.findRequiredView(source, R.id.ll_operating_param, "field 'llOperatingParam'");
    target.llOperatingParam = (LinearLayout) finder.castView(view, R.id.ll_operating_param, "field 'llOperatingParam'");
    view = finder.findRequiredView(source, R.id.text_hitch_time, "field 'textHitchTime'");
    target.textHitchTime = (TextView) finder.castView(view, R.id.text_hitch_time, "field 'textHitchTime'");
    view = finder.findRequiredView(source, R.id.text_hitch_people, "field 'textHitchPeople'");
    target.textHitchPeople = (TextView) finder.castView(view, R.id.text_hitch_people, "field 'textHitchPeople'");
    view = finder.findRequiredView(source, R.id.text_hitch_content, "field 'textHitchContent'");
    target.textHitchContent = (TextView) finder.castView(view, R.id.text_hitch_content, "field 'textHitchContent'");
    // The maintenance result is the only EditText here; the activity reads its text when saving
    // and disables it once a record is handled.
    view = finder.findRequiredView(source, R.id.text_mainten_result, "field 'textMaintenResult'");
    target.textMaintenResult = (EditText) finder.castView(view, R.id.text_mainten_result, "field 'textMaintenResult'");
    view = finder.findRequiredView(source, R.id.text_hitch_update, "field 'textHitchUpdate'");
    target.textHitchUpdate = (TextView) finder.castView(view, R.id.text_hitch_update, "field 'textHitchUpdate'");
    // These two containers are swapped by the activity: the submit area is hidden and the
    // handled-info block shown when a record is already handled.
    view = finder.findRequiredView(source, R.id.rl_hitch_update, "field 'mHitchUpdateRl'");
    target.mHitchUpdateRl = (RelativeLayout) finder.castView(view, R.id.rl_hitch_update, "field 'mHitchUpdateRl'");
    view = finder.findRequiredView(source, R.id.ll_deal_info, "field 'mDealInfoLinear'");
    target.mDealInfoLinear = (LinearLayout) finder.castView(view, R.id.ll_deal_info, "field 'mDealInfoLinear'");
    view = finder.findRequiredView(source, R.id.tv_deal_time, "field 'mDealTimeTv'");
    target.mDealTimeTv = (TextView) finder.castView(view, R.id.tv_deal_time, "field 'mDealTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_deal_people, "field 'mDealPeopleTv'");
    target.mDealPeopleTv = (TextView) finder.castView(view, R.id.tv_deal_people, "field 'mDealPeopleTv'");
  }

  /**
   * Nulling every bound field lets the views be released after unbind; the list has to match the
   * fields set in bind, one for one.
   */
  @Override public void unbind(T target) {
    target.actionbarLeftReturn = null;
    target.tvActionbarTitle = null;
    target.ivPointEquipmentIcon = null;
    target.tvDeviceName = null;
    target.tvLastUpadteTime = null;
    target.tvParamIsAccess = null;
    target.llOperatingParam = null;
    target.textHitchTime = null;
    target.textHitchPeople = null;
    target.textHitchContent = null;
    target.textMaintenResult = null;
    target.textHitchUpdate = null;
    target.mHitchUpdateRl = null;
    target.mDealInfoLinear = null;
    target.mDealTimeTv = null;
    target.mDealPeopleTv = null;
  }
}
