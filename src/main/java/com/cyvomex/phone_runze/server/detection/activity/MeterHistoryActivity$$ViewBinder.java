/*
 * Fills the four view fields of a MeterHistoryActivity from its layout and clears them again. bind
 * looks each view up by resource id in source and casts it to the field's type, passing the quoted
 * field description along with every lookup and cast. unbind sets the same four fields back to
 * null.
 */
package com.cyvomex.phone_runze.server.detection.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;

public class MeterHistoryActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.detection.activity.MeterHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is ButterKnife's required lookup, so a layout lacking any of these ids
    // makes binding fail instead of leaving a field null; castView then checks the view against
    // the field type.
    view = (View) finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    target.mActionBarTitleTv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_setting_iv, "field 'mActionbarSettingIcon'");
    target.mActionbarSettingIcon = (IconFontTextView) finder.castView(view, R.id.actionbar_setting_iv, "field 'mActionbarSettingIcon'");
    view = (View) finder.findRequiredView(source, R.id.ptr_history_input, "field 'mPtrHistoryInput'");
    target.mPtrHistoryInput = (PullToRefreshListView) finder.castView(view, R.id.ptr_history_input, "field 'mPtrHistoryInput'");
  }

  @Override
  public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionBarTitleTv = null;
    target.mActionbarSettingIcon = null;
    target.mPtrHistoryInput = null;
  }
}
