/*
 * Finds the eight views of the operation service screen in a source by resource id, casts each one
 * to its widget type, including CustomViewPager and IconFontTextView, and stores it in the
 * matching OperationDetailActivity field. unbind sets those same eight fields back to null. Each
 * quoted field name is the description the finder reports if the lookup or the cast fails.
 */
package com.cyvomex.phone_runze.diagnosis.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.CustomViewPager;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;

public class OperationDetailActivity$$ViewBinder<T extends com.cyvomex.phone_runze.diagnosis.activity.OperationDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_icon_add, "field 'mActionbarAddIcon'");
    target.mActionbarAddIcon = (IconFontTextView) finder.castView(view, R.id.actionbar_icon_add, "field 'mActionbarAddIcon'");
    view = finder.findRequiredView(source, R.id.group_operation_title, "field 'mOperationTitleRg'");
    target.mOperationTitleRg = (RadioGroup) finder.castView(view, R.id.group_operation_title, "field 'mOperationTitleRg'");
    // The three radio buttons are the tabs whose ids the activity's checked-change listener maps
    // to pages 0, 1 and 2.
    view = finder.findRequiredView(source, R.id.rb_alarm_process, "field 'mAlarmProcessRb'");
    target.mAlarmProcessRb = (RadioButton) finder.castView(view, R.id.rb_alarm_process, "field 'mAlarmProcessRb'");
    view = finder.findRequiredView(source, R.id.rb_hidden_trouble, "field 'mHiddenTroubleRb'");
    target.mHiddenTroubleRb = (RadioButton) finder.castView(view, R.id.rb_hidden_trouble, "field 'mHiddenTroubleRb'");
    view = finder.findRequiredView(source, R.id.rb_routine_inspection, "field 'mRoutingeInspectionRb'");
    target.mRoutingeInspectionRb = (RadioButton) finder.castView(view, R.id.rb_routine_inspection, "field 'mRoutingeInspectionRb'");
    // The pager holds the three pages that the activity creates in initData.
    view = finder.findRequiredView(source, R.id.vp_operation_service, "field 'mCustomViewPager'");
    target.mCustomViewPager = (CustomViewPager) finder.castView(view, R.id.vp_operation_service, "field 'mCustomViewPager'");
  }

  /**
   * unbind must null every field that bind sets, so the two methods change together.
   */
  @Override
  public void unbind(T target) {
    target.mActionBarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mActionbarAddIcon = null;
    target.mOperationTitleRg = null;
    target.mAlarmProcessRb = null;
    target.mHiddenTroubleRb = null;
    target.mRoutingeInspectionRb = null;
    target.mCustomViewPager = null;
  }
}
