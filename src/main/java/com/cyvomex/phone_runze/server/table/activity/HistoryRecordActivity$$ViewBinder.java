/*
 * Binds a HistoryRecordActivity's eight view fields to views in its layout, and clears them again.
 * bind looks up each id in source through the Finder, casts the view to the field's widget type
 * and stores it on the target. unbind sets the same eight fields back to null. The activity has to
 * run bind before it touches any of these fields, and it does so in initActionBar.
 */
package com.cyvomex.phone_runze.server.table.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.table.view.CalendarView;

public class HistoryRecordActivity$$ViewBinder<T extends HistoryRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fetches the view for the id from source and
   * rejects a missing id. castView then checks that view against the field's type. Both calls get
   * the same quoted description, so an error names the field it was filling.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.ll_choose_date, "field 'mChooseDateLinear'");
    target.mChooseDateLinear = (LinearLayout) finder.castView(view, R.id.ll_choose_date, "field 'mChooseDateLinear'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'");
    target.mDateTv = (TextView) finder.castView(view, R.id.tv_date, "field 'mDateTv'");
    view = finder.findRequiredView(source, R.id.ll_calender, "field 'mCalenderLinear'");
    target.mCalenderLinear = (LinearLayout) finder.castView(view, R.id.ll_calender, "field 'mCalenderLinear'");
    // mCalenderView is typed as the app's CalendarView, so the view at view_calender must be that
    // class for the cast to pass.
    view = finder.findRequiredView(source, R.id.view_calender, "field 'mCalenderView'");
    target.mCalenderView = (CalendarView) finder.castView(view, R.id.view_calender, "field 'mCalenderView'");
    view = finder.findRequiredView(source, R.id.gv_months, "field 'mMonthsGrid'");
    target.mMonthsGrid = (GridView) finder.castView(view, R.id.gv_months, "field 'mMonthsGrid'");
    view = finder.findRequiredView(source, R.id.lv_history_record, "field 'mHistoryRecordLv'");
    target.mHistoryRecordLv = (ListView) finder.castView(view, R.id.lv_history_record, "field 'mHistoryRecordLv'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity holds no view references afterwards.
   * Listeners already attached to those views are left as they are.
   */
  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mChooseDateLinear = null;
    target.mDateTv = null;
    target.mCalenderLinear = null;
    target.mCalenderView = null;
    target.mMonthsGrid = null;
    target.mHistoryRecordLv = null;
  }
}
