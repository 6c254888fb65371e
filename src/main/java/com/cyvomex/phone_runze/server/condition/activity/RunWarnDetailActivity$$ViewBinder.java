/*
 * Wires the views of the run-warning detail layout to the fields of a RunWarnDetailActivity, and
 * clears them on unbind. bind performs a required lookup for each id in the source, then a cast to
 * the field's type. It fails at bind time if an id is absent or the widget under it has another
 * type. unbind sets the same nine fields back to null.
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
public class RunWarnDetailActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.condition.activity.RunWarnDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, and each cast is checked against the field's declared type. The
   * quoted field name appears in any failure message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_actionbar, "field 'rlActionbar'");
    target.rlActionbar = (RelativeLayout) finder.castView(view, R.id.rl_actionbar, "field 'rlActionbar'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_left_return_icon, "field 'actionbarLeftReturnIcon'");
    target.actionbarLeftReturnIcon = (IconFontTextView) finder.castView(view, R.id.actionbar_left_return_icon, "field 'actionbarLeftReturnIcon'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_left_return_text, "field 'actionbarLeftReturnText'");
    target.actionbarLeftReturnText = (TextView) finder.castView(view, R.id.actionbar_left_return_text, "field 'actionbarLeftReturnText'");
    // The close text is bound here as well. The detail activity makes it visible and has it call
    // ActivityManager.finshSubActivities.
    view = (View) finder.findRequiredView(source, R.id.actionbar_close_text, "field 'actionbarCloseText'");
    target.actionbarCloseText = (TextView) finder.castView(view, R.id.actionbar_close_text, "field 'actionbarCloseText'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    target.actionbarLeftReturn = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'tvActionbarTitle'");
    target.tvActionbarTitle = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'tvActionbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.lv_run_warn, "field 'lvRunWarn'");
    target.lvRunWarn = (ListView4ScrollView) finder.castView(view, R.id.lv_run_warn, "field 'lvRunWarn'");
    view = (View) finder.findRequiredView(source, R.id.text_run_warn_times, "field 'textRunWarnTimes'");
    target.textRunWarnTimes = (TextView) finder.castView(view, R.id.text_run_warn_times, "field 'textRunWarnTimes'");
    // On the detail screen, textTopChartShow only displays the name read from the intent.
    view = (View) finder.findRequiredView(source, R.id.text_top_chart_show, "field 'textTopChartShow'");
    target.textTopChartShow = (TextView) finder.castView(view, R.id.text_top_chart_show, "field 'textTopChartShow'");
  }

  /**
   * Nulls all nine fields that bind set. The view fields are unusable until the next bind.
   */
  @Override public void unbind(T target) {
    target.rlActionbar = null;
    target.actionbarLeftReturnIcon = null;
    target.actionbarLeftReturnText = null;
    target.actionbarCloseText = null;
    target.actionbarLeftReturn = null;
    target.tvActionbarTitle = null;
    target.lvRunWarn = null;
    target.textRunWarnTimes = null;
    target.textTopChartShow = null;
  }
}
