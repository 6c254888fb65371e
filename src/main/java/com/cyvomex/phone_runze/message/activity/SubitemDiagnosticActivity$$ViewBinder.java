/*
 * Connects the diagnostic screen's views to its fields. bind looks up the return-button area, the
 * title text and the report list by resource id and stores each one in the activity. unbind clears
 * the same three fields, so the activity keeps no view references afterwards.
 */
package com.cyvomex.phone_runze.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class SubitemDiagnosticActivity$$ViewBinder<T extends SubitemDiagnosticActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks one of these ids makes ButterKnife throw, and
   * the quoted field name appears in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mActionbarReturnLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'"), R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'"), R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mSubitemDiagnosticRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_subitem_diagnostic, "field 'mSubitemDiagnosticRv'"), R.id.rv_subitem_diagnostic, "field 'mSubitemDiagnosticRv'");
  }

  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mSubitemDiagnosticRv = null;
  }
}
