/*
 * Fills and clears the five view fields of a ControlItemView. bind looks each view up by id in the
 * inflated layout and casts it to the field's type, and unbind sets all five back to null.
 */
package com.cyvomex.phone_runze.server.point.views;

import android.view.View;

import com.cyvomex.phone_runze.R;

public class ControlItemView$$ViewBinder<T extends com.cyvomex.phone_runze.server.point.views.ControlItemView> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails with the quoted field description when an id is absent, so the layout
   * must contain all five views.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_romote_control, "field 'mRemoteControlRl'");
    target.mRemoteControlRl = finder.castView(view, R.id.rl_romote_control, "field 'mRemoteControlRl'");
    view = finder.findRequiredView(source, R.id.iv_start_stop_control, "field 'ivStartStopControl'");
    target.ivStartStopControl = finder.castView(view, R.id.iv_start_stop_control, "field 'ivStartStopControl'");
    view = finder.findRequiredView(source, R.id.tv_start_stop_name, "field 'tvStartStopName'");
    target.tvStartStopName = finder.castView(view, R.id.tv_start_stop_name, "field 'tvStartStopName'");
    view = finder.findRequiredView(source, R.id.tv_current_state, "field 'tvCurrentState'");
    target.tvCurrentState = finder.castView(view, R.id.tv_current_state, "field 'tvCurrentState'");
    view = finder.findRequiredView(source, R.id.icon_arrow, "field 'mArrowIcon'");
    target.mArrowIcon = finder.castView(view, R.id.icon_arrow, "field 'mArrowIcon'");
  }

  /**
   * After unbind, any use of these fields by setData or the click listeners throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mRemoteControlRl = null;
    target.ivStartStopControl = null;
    target.tvStartStopName = null;
    target.tvCurrentState = null;
    target.mArrowIcon = null;
  }
}
