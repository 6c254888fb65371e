/*
 * Connects the sixteen view fields of a HitchDetailActivity to widgets in an inflated layout for
 * ButterKnife. bind looks up each required view by id in the source and casts it into the matching
 * field. unbind clears the same fields. Both methods write the package-private fields directly, so
 * this class has to sit in the activity's package and those fields cannot be private. bind must
 * run after the layout has been set, because every lookup is required.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

/**
 * The generic bound lets one binder serve the activity and any subclass of it, since each field is
 * reached through T.
 */
public class HitchDetailActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.condition.activity.HitchDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails with an error naming the quoted field if
   * the id is absent from the source, then castView converts the view to the field's declared
   * type. Adding a field here means adding a matching line to unbind.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    // The id and field label are repeated in the cast so that a type mismatch is reported against
    // the same field as a missing view.
    target.actionbarLeftReturn = finder.castView(view, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = finder.castView(view, R.id.actionbar_title_iv, "field 'tvActionbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_point_equipment_icon, "field 'ivPointEquipmentIcon'");
    target.ivPointEquipmentIcon = finder.castView(view, R.id.iv_point_equipment_icon, "field 'ivPointEquipmentIcon'");
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.tv_last_upadte_time, "field 'tvLastUpadteTime'");
    target.tvLastUpadteTime = finder.castView(view, R.id.tv_last_upadte_time, "field 'tvLastUpadteTime'");
    view = finder.findRequiredView(source, R.id.tv_param_is_access, "field 'tvParamIsAccess'");
    target.tvParamIsAccess = finder.castView(view, R.id.tv_param_is_access, "field 'tvParamIsAccess'");
    view = finder.findRequiredView(source, R.id.ll_operating_param, "field 'llOperatingParam'");
    target.llOperatingParam = finder.castView(view, R.id.ll_operating_param, "field 'llOperatingParam'");
    view = finder.findRequiredView(source, R.id.text_hitch_time, "field 'textHitchTime'");
    target.textHitchTime = finder.castView(view, R.id.text_hitch_time, "field 'textHitchTime'");
    view = finder.findRequiredView(source, R.id.text_hitch_people, "field 'textHitchPeople'");
    target.textHitchPeople = finder.castView(view, R.id.text_hitch_people, "field 'textHitchPeople'");
    view = finder.findRequiredView(source, R.id.text_hitch_content, "field 'textHitchContent'");
    target.textHitchContent = finder.castView(view, R.id.text_hitch_content, "field 'textHitchContent'");
    view = finder.findRequiredView(source, R.id.text_mainten_result, "field 'textMaintenResult'");
    // The field is declared as an EditText, so this cast fails if the layout changes the widget
    // behind text_mainten_result to another type.
    target.textMaintenResult = finder.castView(view, R.id.text_mainten_result, "field 'textMaintenResult'");
    view = finder.findRequiredView(source, R.id.text_hitch_update, "field 'textHitchUpdate'");
    target.textHitchUpdate = finder.castView(view, R.id.text_hitch_update, "field 'textHitchUpdate'");
    view = finder.findRequiredView(source, R.id.rl_hitch_update, "field 'mHitchUpdateRl'");
    target.mHitchUpdateRl = finder.castView(view, R.id.rl_hitch_update, "field 'mHitchUpdateRl'");
    view = finder.findRequiredView(source, R.id.ll_deal_info, "field 'mDealInfoLinear'");
    target.mDealInfoLinear = finder.castView(view, R.id.ll_deal_info, "field 'mDealInfoLinear'");
    view = finder.findRequiredView(source, R.id.tv_deal_time, "field 'mDealTimeTv'");
    target.mDealTimeTv = finder.castView(view, R.id.tv_deal_time, "field 'mDealTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_deal_people, "field 'mDealPeopleTv'");
    target.mDealPeopleTv = finder.castView(view, R.id.tv_deal_people, "field 'mDealPeopleTv'");
  }

  /**
   * Nulls every reference that bind set so the target stops holding views after unbinding. The
   * list must stay in step with the assignments in bind, or stale views are kept.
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
