/*
 * Binds the three views that MeterDetailActivity uses: the title text, the container that receives
 * the detail view and the back button. Each is looked up by resource id and cast to its field's
 * type, and unbind sets all three back to null.
 */
package com.cyvomex.phone_runze.server.detection.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class MeterDetailActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.detection.activity.MeterDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each find-then-cast pair fails with the quoted field name in its message if the layout lacks
    // that id or the view has another type.
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'actionbarTitleIv'");
    target.actionbarTitleIv = finder.castView(view, R.id.actionbar_title_iv, "field 'actionbarTitleIv'");
    view = finder.findRequiredView(source, R.id.rl_message_center, "field 'rlMessageCenter'");
    target.rlMessageCenter = finder.castView(view, R.id.rl_message_center, "field 'rlMessageCenter'");
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    target.actionbarLeftReturn = finder.castView(view, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
  }

  @Override
  public void unbind(T target) {
    target.actionbarTitleIv = null;
    target.rlMessageCenter = null;
    target.actionbarLeftReturn = null;
  }
}
