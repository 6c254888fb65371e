/*
 * Binds the message list and the action bar return and title views into EnergyLogActivity's
 * fields. bind finds each required view by id and casts it to the field's type. unbind nulls the
 * same three fields.
 */
package com.cyvomex.phone_runze.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvomex.phone_runze.R;

public class EnergyLogActivity$$ViewBinder<T extends EnergyLogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list view is stored as a PullToRefreshListView, so the view with this id must be one.
    view = finder.findRequiredView(source, R.id.lv_msg_type, "field 'lvMsgType'");
    target.lvMsgType = finder.castView(view, R.id.lv_msg_type, "field 'lvMsgType'");
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    target.actionbarLeftReturn = finder.castView(view, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'actionbarTitleIv'");
    target.actionbarTitleIv = finder.castView(view, R.id.actionbar_title_iv, "field 'actionbarTitleIv'");
  }

  /**
   * Clears the three references bound above, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.lvMsgType = null;
    target.actionbarLeftReturn = null;
    target.actionbarTitleIv = null;
  }
}
