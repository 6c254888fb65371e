/*
 * Connects each view field of OperaConditionFragment to a view in its inflated layout, and later
 * drops those references. ButterKnife.bind(this, view) in the fragment's onCreateContentView
 * reaches bind. bind looks up thirty-six ids under the root passed as source, casts each view and
 * assigns it to its field. ButterKnife.unbind in onDestroyView reaches unbind, which sets the same
 * thirty-six fields to null. Both methods must match the @Bind annotations in the fragment, so a
 * field added there needs a lookup in bind and a null in unbind.
 */
package com.cyvomex.phone_runze.server.condition.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

/**
 * Generic in T, so the fields can be reached through the fragment type or any subclass of it.
 * Assigning the fields directly needs them to be non-private, and the fragment declares all of
 * them package-private.
 */
public class OperaConditionFragment$$ViewBinder<T extends com.cyvomex.phone_runze.server.condition.fragment.OperaConditionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup; it only carries each found view to the cast
    // that follows.
    View view;
    // findRequiredView fails when the id is not found under source instead of handing back null,
    // so a layout missing any of these ids fails at bind time. The quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_run_time_tip, "field 'mRunTimeTipTv'");
    // The result is assigned to a TextView field, so the view with this id must be a TextView or a
    // subclass; any other class fails with a ClassCastException here at bind time.
    target.mRunTimeTipTv = finder.castView(view, R.id.tv_run_time_tip, "field 'mRunTimeTipTv'");
    view = finder.findRequiredView(source, R.id.tv_run_time, "field 'mRunTimeTv'");
    target.mRunTimeTv = finder.castView(view, R.id.tv_run_time, "field 'mRunTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_run_time_unit, "field 'mRunTimeUnitTv'");
    target.mRunTimeUnitTv = finder.castView(view, R.id.tv_run_time_unit, "field 'mRunTimeUnitTv'");
    // The check box lookup gives the fragment the widget that its CheckChangedListener and its
    // programmatic setChecked calls act on, so this id must be a CheckBox in the layout.
    view = finder.findRequiredView(source, R.id.cb_open_device, "field 'mOpenDeviceCb'");
    target.mOpenDeviceCb = finder.castView(view, R.id.cb_open_device, "field 'mOpenDeviceCb'");
    view = finder.findRequiredView(source, R.id.tv_device_open, "field 'mDeviceOpenTv'");
    target.mDeviceOpenTv = finder.castView(view, R.id.tv_device_open, "field 'mDeviceOpenTv'");
    // The boot-strategy row is bound as RelativeLayout, so the layout element with this id must be
    // a RelativeLayout or a subclass of it, or the assignment fails.
    view = finder.findRequiredView(source, R.id.rl_boot_strategy_setting, "field 'mBootStrategySettingRl'");
    target.mBootStrategySettingRl = finder.castView(view, R.id.rl_boot_strategy_setting, "field 'mBootStrategySettingRl'");
    view = finder.findRequiredView(source, R.id.tv_boot_time, "field 'mBootTimeTv'");
    target.mBootTimeTv = finder.castView(view, R.id.tv_boot_time, "field 'mBootTimeTv'");
    view = finder.findRequiredView(source, R.id.ll_boot_time, "field 'mBootTimeLinear'");
    target.mBootTimeLinear = finder.castView(view, R.id.ll_boot_time, "field 'mBootTimeLinear'");
    view = finder.findRequiredView(source, R.id.tv_boot_policy_name, "field 'mBootPolicyNameTv'");
    target.mBootPolicyNameTv = finder.castView(view, R.id.tv_boot_policy_name, "field 'mBootPolicyNameTv'");
    view = finder.findRequiredView(source, R.id.tv_boot_state, "field 'mBootStateTv'");
    target.mBootStateTv = finder.castView(view, R.id.tv_boot_state, "field 'mBootStateTv'");
    view = finder.findRequiredView(source, R.id.tv_boot_policy_user, "field 'mBootPolicyUserTv'");
    target.mBootPolicyUserTv = finder.castView(view, R.id.tv_boot_policy_user, "field 'mBootPolicyUserTv'");
    view = finder.findRequiredView(source, R.id.tv_boot_policy_time, "field 'mBootPolicyTimeTv'");
    target.mBootPolicyTimeTv = finder.castView(view, R.id.tv_boot_policy_time, "field 'mBootPolicyTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_running_alarm_items, "field 'mRunAlarmItemsTv'");
    target.mRunAlarmItemsTv = finder.castView(view, R.id.tv_running_alarm_items, "field 'mRunAlarmItemsTv'");
    view = finder.findRequiredView(source, R.id.tv_running_alarm_times, "field 'mRunAlarmTimesTv'");
    target.mRunAlarmTimesTv = finder.castView(view, R.id.tv_running_alarm_times, "field 'mRunAlarmTimesTv'");
    view = finder.findRequiredView(source, R.id.tv_running_fault_items, "field 'mRunFaultItemsTv'");
    target.mRunFaultItemsTv = finder.castView(view, R.id.tv_running_fault_items, "field 'mRunFaultItemsTv'");
    view = finder.findRequiredView(source, R.id.tv_running_fault_times, "field 'mRunFaultTimesTv'");
    target.mRunFaultTimesTv = finder.castView(view, R.id.tv_running_fault_times, "field 'mRunFaultTimesTv'");
    view = finder.findRequiredView(source, R.id.tv_patrol_alarm_items, "field 'mPatrolAlarmItemsTv'");
    target.mPatrolAlarmItemsTv = finder.castView(view, R.id.tv_patrol_alarm_items, "field 'mPatrolAlarmItemsTv'");
    view = finder.findRequiredView(source, R.id.tv_patrol_alarm_times, "field 'mPatrolAlarmTimesTv'");
    target.mPatrolAlarmTimesTv = finder.castView(view, R.id.tv_patrol_alarm_times, "field 'mPatrolAlarmTimesTv'");
    view = finder.findRequiredView(source, R.id.tv_patrol_fault_items, "field 'mPatrolFaultItemsTv'");
    target.mPatrolFaultItemsTv = finder.castView(view, R.id.tv_patrol_fault_items, "field 'mPatrolFaultItemsTv'");
    view = finder.findRequiredView(source, R.id.tv_patrol_fault_times, "field 'mPatrolFaultTimesTv'");
    target.mPatrolFaultTimesTv = finder.castView(view, R.id.tv_patrol_fault_times, "field 'mPatrolFaultTimesTv'");
    view = finder.findRequiredView(source, R.id.ll_my_maintain, "field 'mMyMaintainLinear'");
    target.mMyMaintainLinear = finder.castView(view, R.id.ll_my_maintain, "field 'mMyMaintainLinear'");
    view = finder.findRequiredView(source, R.id.tv_maintain_num, "field 'mMaintainNumTv'");
    target.mMaintainNumTv = finder.castView(view, R.id.tv_maintain_num, "field 'mMaintainNumTv'");
    // This lookup and the other three icon_*_setting lookups use the fragment's IconFontTextView
    // type. These icons, not the rows around them, get the click listeners that open the strategy
    // and person-choosing screens.
    view = finder.findRequiredView(source, R.id.icon_maintain_setting, "field 'mMaintainSettingIcon'");
    target.mMaintainSettingIcon = finder.castView(view, R.id.icon_maintain_setting, "field 'mMaintainSettingIcon'");
    view = finder.findRequiredView(source, R.id.ll_fault_maintenance, "field 'mFaultMaintenanceLinear'");
    target.mFaultMaintenanceLinear = finder.castView(view, R.id.ll_fault_maintenance, "field 'mFaultMaintenanceLinear'");
    view = finder.findRequiredView(source, R.id.tv_fault_num, "field 'mFaultNumTv'");
    target.mFaultNumTv = finder.castView(view, R.id.tv_fault_num, "field 'mFaultNumTv'");
    view = finder.findRequiredView(source, R.id.icon_fault_setting, "field 'mFaultSettingIcon'");
    target.mFaultSettingIcon = finder.castView(view, R.id.icon_fault_setting, "field 'mFaultSettingIcon'");
    view = finder.findRequiredView(source, R.id.ll_alarm_event, "field 'mAlarmEventLinear'");
    target.mAlarmEventLinear = finder.castView(view, R.id.ll_alarm_event, "field 'mAlarmEventLinear'");
    view = finder.findRequiredView(source, R.id.tv_alarm_num, "field 'mAlarmNumTv'");
    target.mAlarmNumTv = finder.castView(view, R.id.tv_alarm_num, "field 'mAlarmNumTv'");
    view = finder.findRequiredView(source, R.id.icon_alarm_setting, "field 'mAlarmSettingIcon'");
    target.mAlarmSettingIcon = finder.castView(view, R.id.icon_alarm_setting, "field 'mAlarmSettingIcon'");
    view = finder.findRequiredView(source, R.id.ll_patrol_strategy, "field 'mPatrolStrategyLinear'");
    target.mPatrolStrategyLinear = finder.castView(view, R.id.ll_patrol_strategy, "field 'mPatrolStrategyLinear'");
    // Odd spellings in the ids and field names, such as pratrol, must match the layout and the
    // fragment exactly, because each one is resolved at compile time against R.id and the field.
    view = finder.findRequiredView(source, R.id.tv_pratrol_num, "field 'mPratrolNumTv'");
    target.mPratrolNumTv = finder.castView(view, R.id.tv_pratrol_num, "field 'mPratrolNumTv'");
    view = finder.findRequiredView(source, R.id.icon_pratrol_setting, "field 'mPratrolSettingIcon'");
    target.mPratrolSettingIcon = finder.castView(view, R.id.icon_pratrol_setting, "field 'mPratrolSettingIcon'");
    // The four ll-prefixed rows are click targets for the run and patrol alarm and fault lists.
    // The fragment only sets listeners on them, but they are required like every other view.
    view = finder.findRequiredView(source, R.id.ll_run_alarm, "field 'llRunAlarm'");
    target.llRunAlarm = finder.castView(view, R.id.ll_run_alarm, "field 'llRunAlarm'");
    view = finder.findRequiredView(source, R.id.ll_run_fault, "field 'llRunFault'");
    target.llRunFault = finder.castView(view, R.id.ll_run_fault, "field 'llRunFault'");
    view = finder.findRequiredView(source, R.id.ll_patrol_alarm, "field 'llPatrolAlarm'");
    target.llPatrolAlarm = finder.castView(view, R.id.ll_patrol_alarm, "field 'llPatrolAlarm'");
    view = finder.findRequiredView(source, R.id.ll_patrol_fault, "field 'llPatrolFault'");
    target.llPatrolFault = finder.castView(view, R.id.ll_patrol_fault, "field 'llPatrolFault'");
  }

  /**
   * Called when the fragment's view is destroyed. Setting each field to null lets the old view
   * tree be garbage collected while the fragment object lives on, and any use of these fields
   * after that meets null.
   */
  @Override
  public void unbind(T target) {
    // Clears the fields in the same order that bind assigns them, one line per field, so a field
    // added to bind but left out here is easy to spot.
    target.mRunTimeTipTv = null;
    target.mRunTimeTv = null;
    target.mRunTimeUnitTv = null;
    target.mOpenDeviceCb = null;
    target.mDeviceOpenTv = null;
    target.mBootStrategySettingRl = null;
    target.mBootTimeTv = null;
    target.mBootTimeLinear = null;
    target.mBootPolicyNameTv = null;
    target.mBootStateTv = null;
    target.mBootPolicyUserTv = null;
    target.mBootPolicyTimeTv = null;
    target.mRunAlarmItemsTv = null;
    target.mRunAlarmTimesTv = null;
    target.mRunFaultItemsTv = null;
    target.mRunFaultTimesTv = null;
    target.mPatrolAlarmItemsTv = null;
    target.mPatrolAlarmTimesTv = null;
    target.mPatrolFaultItemsTv = null;
    target.mPatrolFaultTimesTv = null;
    target.mMyMaintainLinear = null;
    target.mMaintainNumTv = null;
    target.mMaintainSettingIcon = null;
    target.mFaultMaintenanceLinear = null;
    target.mFaultNumTv = null;
    target.mFaultSettingIcon = null;
    target.mAlarmEventLinear = null;
    target.mAlarmNumTv = null;
    target.mAlarmSettingIcon = null;
    target.mPatrolStrategyLinear = null;
    target.mPratrolNumTv = null;
    target.mPratrolSettingIcon = null;
    target.llRunAlarm = null;
    target.llRunFault = null;
    target.llPatrolAlarm = null;
    target.llPatrolFault = null;
  }
}
