/*
 * Wires each view of the run-warning screen's layout to the matching field of a RunWarnActivity,
 * and clears those fields again on unbind. bind looks up each id in the source through the finder
 * and casts the result to the field's declared type. A layout that lacks one of these ids, or
 * holds a different widget type under it, therefore fails here at bind time rather than later when
 * the view is used. unbind sets the same twelve fields back to null, so the activity stops holding
 * references to the views.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.common.widget.ListView4ScrollView;

@SuppressWarnings("ALL")
public class RunWarnActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.condition.activity.RunWarnActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls does a required lookup and then a checked cast. The quoted string names the
   * target field, so an error message points at the field that could not be filled.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_actionbar, "field 'rlActionbar'");
    target.rlActionbar = (RelativeLayout) finder.castView(view, R.id.rl_actionbar, "field 'rlActionbar'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_left_return_icon, "field 'actionbarLeftReturnIcon'");
    target.actionbarLeftReturnIcon = (IconFontTextView) finder.castView(view, R.id.actionbar_left_return_icon, "field 'actionbarLeftReturnIcon'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_left_return_text, "field 'actionbarLeftReturnText'");
    target.actionbarLeftReturnText = (TextView) finder.castView(view, R.id.actionbar_left_return_text, "field 'actionbarLeftReturnText'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    target.actionbarLeftReturn = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'tvActionbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.relative_top_bar_chart, "field 'relTopBarChart'");
    target.relTopBarChart = (RelativeLayout) finder.castView(view, R.id.relative_top_bar_chart, "field 'relTopBarChart'");
    view = (View) finder.findRequiredView(source, R.id.text_top_chart_show, "field 'textTopChartShow'");
    target.textTopChartShow = (TextView) finder.castView(view, R.id.text_top_chart_show, "field 'textTopChartShow'");
    view = (View) finder.findRequiredView(source, R.id.text_run_warn_project, "field 'textRunWarnProject'");
    target.textRunWarnProject = (TextView) finder.castView(view, R.id.text_run_warn_project, "field 'textRunWarnProject'");
    view = (View) finder.findRequiredView(source, R.id.text_run_warn_time, "field 'textRunWarnTime'");
    target.textRunWarnTime = (TextView) finder.castView(view, R.id.text_run_warn_time, "field 'textRunWarnTime'");
    // The list is bound as ListView4ScrollView, the type that RunWarnActivity sets its adapter and
    // item-click listener on.
    view = (View) finder.findRequiredView(source, R.id.lv_run_warn, "field 'lvRunWarn'");
    target.lvRunWarn = (ListView4ScrollView) finder.castView(view, R.id.lv_run_warn, "field 'lvRunWarn'");
    // The two date fields are the last ones bound; RunWarnActivity fills them from the first and
    // last report entries.
    view = (View) finder.findRequiredView(source, R.id.tv_start_date, "field 'mStartDateTv'");
    target.mStartDateTv = (TextView) finder.castView(view, R.id.tv_start_date, "field 'mStartDateTv'");
    view = (View) finder.findRequiredView(source, R.id.tv_end_date, "field 'mEndDateTv'");
    target.mEndDateTv = (TextView) finder.castView(view, R.id.tv_end_date, "field 'mEndDateTv'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order. After this, the activity must not
   * touch them until it is bound again, or it will hit null.
   */
  @Override public void unbind(T target) {
    target.rlActionbar = null;
    target.actionbarLeftReturnIcon = null;
    target.actionbarLeftReturnText = null;
    target.actionbarLeftReturn = null;
    target.tvActionbarTitle = null;
    target.relTopBarChart = null;
    target.textTopChartShow = null;
    target.textRunWarnProject = null;
    target.textRunWarnTime = null;
    target.lvRunWarn = null;
    target.mStartDateTv = null;
    target.mEndDateTv = null;
  }
}
