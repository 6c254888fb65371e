/*
 * Binds the views of DataEnteringActivity's layout to its fields, and clears them again. bind
 * looks up each id in source and casts the view to the type of the matching field. unbind sets the
 * same seven fields to null, so the activity no longer holds those views.
 */
package com.cyvomex.phone_runze.compare.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class DataEnteringActivity$$ViewBinder<T extends DataEnteringActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id, and the quoted field
    // description appears in that error message.
    view = finder.findRequiredView(source, R.id.list_histroy_enter, "field 'mListHistroyEnter'");
    target.mListHistroyEnter = finder.castView(view, R.id.list_histroy_enter, "field 'mListHistroyEnter'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarRightText'");
    target.mActionbarRightText = finder.castView(view, R.id.actionbar_right_text, "field 'mActionbarRightText'");
    // The id actionbar_title_iv goes into the TextView field mActionBarTitleTv, so the view with
    // that id must be a TextView for the cast to succeed.
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    target.mActionBarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    view = finder.findRequiredView(source, R.id.text_project_reset, "field 'mTextProjectReset'");
    target.mTextProjectReset = finder.castView(view, R.id.text_project_reset, "field 'mTextProjectReset'");
    view = finder.findRequiredView(source, R.id.text_time_reset, "field 'mTextTimeReset'");
    target.mTextTimeReset = finder.castView(view, R.id.text_time_reset, "field 'mTextTimeReset'");
    view = finder.findRequiredView(source, R.id.line_histroy_enter, "field 'mLineHistroyEnter'");
    target.mLineHistroyEnter = finder.castView(view, R.id.line_histroy_enter, "field 'mLineHistroyEnter'");
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
  }

  /**
   * Clears every field that bind set, so none of these views may be used after this call.
   */
  @Override public void unbind(T target) {
    target.mListHistroyEnter = null;
    target.mActionbarRightText = null;
    target.mActionBarTitleTv = null;
    target.mTextProjectReset = null;
    target.mTextTimeReset = null;
    target.mLineHistroyEnter = null;
    target.mActionBarReturnLinear = null;
  }
}
