/*
 * Fills and clears the three view fields of NoticeDetailsActivity: the back button container, the
 * title text and the notice body text. bind finds each id in the source and casts it to the
 * field's type, failing on a missing or mistyped view; unbind sets all three back to null.
 */
package com.cyvomex.phone_runze.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class NoticeDetailsActivity$$ViewBinder<T extends NoticeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.text_notice_details, "field 'mTextNoticeDetails'");
    target.mTextNoticeDetails = (TextView) finder.castView(view, R.id.text_notice_details, "field 'mTextNoticeDetails'");
  }

  /**
   * Must clear the same fields bind set.
   */
  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mTextNoticeDetails = null;
  }
}
