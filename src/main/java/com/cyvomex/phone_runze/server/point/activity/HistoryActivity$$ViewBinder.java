/*
 * Binds the back button area, title, settings icon and pull-to-refresh list of the history screen
 * into the target activity's fields by id, and clears those four fields on unbind.
 */
package com.cyvomex.phone_runze.server.point.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is looked up and cast to its field's type, in this case LinearLayout,
   * TextView, IconFontTextView and PullToRefreshListView. A missing id makes ButterKnife fail and
   * name the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    target.mActionBarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_setting_iv, "field 'mActionbarSettingIcon'");
    target.mActionbarSettingIcon = finder.castView(view, R.id.actionbar_setting_iv, "field 'mActionbarSettingIcon'");
    view = finder.findRequiredView(source, R.id.ptr_history_input, "field 'mPtrHistoryInput'");
    target.mPtrHistoryInput = finder.castView(view, R.id.ptr_history_input, "field 'mPtrHistoryInput'");
  }

  /**
   * Resets every bound field to null so the activity keeps no view references once unbound.
   */
  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionBarTitleTv = null;
    target.mActionbarSettingIcon = null;
    target.mPtrHistoryInput = null;
  }
}
