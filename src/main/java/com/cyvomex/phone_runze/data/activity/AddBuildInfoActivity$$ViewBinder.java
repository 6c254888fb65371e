/*
 * Connects each widget in the building-info layout to the matching package-visible field of
 * AddBuildInfoActivity, and later clears those fields again. The bind method finds each id in the
 * source with finder.findRequiredView and casts it with finder.castView to the field's declared
 * type, then assigns it to the target. The unbind method sets the same fields back to null. The
 * activity calls ButterKnife.bind(this) after setContentView, so the layout must already be
 * inflated when binding runs, or the lookups fail.
 */
package com.cyvomex.phone_runze.data.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class AddBuildInfoActivity$$ViewBinder<T extends com.cyvomex.phone_runze.data.activity.AddBuildInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: find the view, then cast it. findRequiredView fails with the
   * quoted field description if the id is absent, so a layout that lacks any of these ids fails
   * here at bind time, not later as a null field. The single local view variable is reused for
   * every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'actionbarTitleIv'");
    target.actionbarTitleIv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'actionbarTitleIv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'actionbarRightText'");
    target.actionbarRightText = (TextView) finder.castView(view, R.id.actionbar_right_text, "field 'actionbarRightText'");
    view = finder.findRequiredView(source, R.id.et_build_info_name, "field 'etBuildInfoName'");
    target.etBuildInfoName = (EditText) finder.castView(view, R.id.et_build_info_name, "field 'etBuildInfoName'");
    view = finder.findRequiredView(source, R.id.et_build_info_address, "field 'etBuildInfoAddress'");
    target.etBuildInfoAddress = (EditText) finder.castView(view, R.id.et_build_info_address, "field 'etBuildInfoAddress'");
    view = finder.findRequiredView(source, R.id.et_build_info_property, "field 'etBuildInfoProperty'");
    target.etBuildInfoProperty = (EditText) finder.castView(view, R.id.et_build_info_property, "field 'etBuildInfoProperty'");
    view = finder.findRequiredView(source, R.id.iv_build_info_property_release, "field 'ivBuildInfoPropertyRelease'");
    target.ivBuildInfoPropertyRelease = (ImageView) finder.castView(view, R.id.iv_build_info_property_release, "field 'ivBuildInfoPropertyRelease'");
    // The id prefix here differs from the field name. The cast only requires the view with this id
    // to be an EditText or a subclass of it.
    view = finder.findRequiredView(source, R.id.tv_build_info_type, "field 'etBuildInfoType'");
    target.etBuildInfoType = (EditText) finder.castView(view, R.id.tv_build_info_type, "field 'etBuildInfoType'");
    view = finder.findRequiredView(source, R.id.iv_build_info_type_release, "field 'ivBuildInfoTypeRelease'");
    target.ivBuildInfoTypeRelease = (ImageView) finder.castView(view, R.id.iv_build_info_type_release, "field 'ivBuildInfoTypeRelease'");
    view = finder.findRequiredView(source, R.id.edit_build_age_select, "field 'editBuildAgeSelect'");
    target.editBuildAgeSelect = (EditText) finder.castView(view, R.id.edit_build_age_select, "field 'editBuildAgeSelect'");
    view = finder.findRequiredView(source, R.id.et_build_area, "field 'etBuildArea'");
    target.etBuildArea = (EditText) finder.castView(view, R.id.et_build_area, "field 'etBuildArea'");
    view = finder.findRequiredView(source, R.id.et_central_condition, "field 'etCentralCondition'");
    target.etCentralCondition = (EditText) finder.castView(view, R.id.et_central_condition, "field 'etCentralCondition'");
    // The run-time start, stop and count views are bound as plain TextViews. The activity sets
    // click listeners on the start and stop views and writes the picked labels and computed counts
    // into them.
    view = finder.findRequiredView(source, R.id.et_run_day_hour_start, "field 'etRunDayHourStart'");
    target.etRunDayHourStart = (TextView) finder.castView(view, R.id.et_run_day_hour_start, "field 'etRunDayHourStart'");
    view = finder.findRequiredView(source, R.id.et_run_day_hour_stop, "field 'etRunDayHourStop'");
    target.etRunDayHourStop = (TextView) finder.castView(view, R.id.et_run_day_hour_stop, "field 'etRunDayHourStop'");
    view = finder.findRequiredView(source, R.id.tv_run_day_hour_num, "field 'tvRunDayHourNum'");
    target.tvRunDayHourNum = (TextView) finder.castView(view, R.id.tv_run_day_hour_num, "field 'tvRunDayHourNum'");
    view = finder.findRequiredView(source, R.id.et_run_week_day_start, "field 'etRunWeekDayStart'");
    target.etRunWeekDayStart = (TextView) finder.castView(view, R.id.et_run_week_day_start, "field 'etRunWeekDayStart'");
    view = finder.findRequiredView(source, R.id.et_run_week_day_stop, "field 'etRunWeekDayStop'");
    target.etRunWeekDayStop = (TextView) finder.castView(view, R.id.et_run_week_day_stop, "field 'etRunWeekDayStop'");
    view = finder.findRequiredView(source, R.id.tv_run_week_day_num, "field 'tvRunWeekDayNum'");
    target.tvRunWeekDayNum = (TextView) finder.castView(view, R.id.tv_run_week_day_num, "field 'tvRunWeekDayNum'");
    view = finder.findRequiredView(source, R.id.et_run_year_month_start, "field 'etRunYearMonthStart'");
    target.etRunYearMonthStart = (TextView) finder.castView(view, R.id.et_run_year_month_start, "field 'etRunYearMonthStart'");
    view = finder.findRequiredView(source, R.id.et_run_year_month_stop, "field 'etRunYearMonthStop'");
    target.etRunYearMonthStop = (TextView) finder.castView(view, R.id.et_run_year_month_stop, "field 'etRunYearMonthStop'");
    view = finder.findRequiredView(source, R.id.tv_run_year_month_num, "field 'tvRunYearMonthNum'");
    target.tvRunYearMonthNum = (TextView) finder.castView(view, R.id.tv_run_year_month_num, "field 'tvRunYearMonthNum'");
    view = finder.findRequiredView(source, R.id.tv_run_day_hour_line, "field 'tvRunDayHourLine'");
    target.tvRunDayHourLine = (TextView) finder.castView(view, R.id.tv_run_day_hour_line, "field 'tvRunDayHourLine'");
    view = finder.findRequiredView(source, R.id.tv_run_week_day_line, "field 'tvRunWeekDayLine'");
    target.tvRunWeekDayLine = (TextView) finder.castView(view, R.id.tv_run_week_day_line, "field 'tvRunWeekDayLine'");
    view = finder.findRequiredView(source, R.id.tv_run_year_month_line, "field 'tvRunYearMonthLine'");
    target.tvRunYearMonthLine = (TextView) finder.castView(view, R.id.tv_run_year_month_line, "field 'tvRunYearMonthLine'");
    // The activity's getContentView looks up this same id to hand the scroll view to its
    // load-state base class.
    view = finder.findRequiredView(source, R.id.load_view, "field 'loadView'");
    target.loadView = (ScrollView) finder.castView(view, R.id.load_view, "field 'loadView'");
  }

  /**
   * Mirrors bind field for field, so the activity no longer holds view references after unbinding.
   * A field added to bind needs a matching null assignment here.
   */
  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.actionbarTitleIv = null;
    target.actionbarRightText = null;
    target.etBuildInfoName = null;
    target.etBuildInfoAddress = null;
    target.etBuildInfoProperty = null;
    target.ivBuildInfoPropertyRelease = null;
    target.etBuildInfoType = null;
    target.ivBuildInfoTypeRelease = null;
    target.editBuildAgeSelect = null;
    target.etBuildArea = null;
    target.etCentralCondition = null;
    target.etRunDayHourStart = null;
    target.etRunDayHourStop = null;
    target.tvRunDayHourNum = null;
    target.etRunWeekDayStart = null;
    target.etRunWeekDayStop = null;
    target.tvRunWeekDayNum = null;
    target.etRunYearMonthStart = null;
    target.etRunYearMonthStop = null;
    target.tvRunYearMonthNum = null;
    target.tvRunDayHourLine = null;
    target.tvRunWeekDayLine = null;
    target.tvRunYearMonthLine = null;
    target.loadView = null;
  }
}
