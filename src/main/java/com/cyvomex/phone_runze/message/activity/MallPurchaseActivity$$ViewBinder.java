/*
 * Binds the back button, title text, web container and progress bar of a MallPurchaseActivity by
 * resource id, casting each to its field type; unbind clears all four.
 */
package com.cyvomex.phone_runze.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class MallPurchaseActivity$$ViewBinder<T extends com.cyvomex.phone_runze.message.activity.MallPurchaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required, so one missing id fails the whole bind.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLinear'");
    target.mContainerLinear = finder.castView(view, R.id.ll_container, "field 'mContainerLinear'");
    // The progress bar is bound here so the page-load callbacks can show and hide it.
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the activity's hold on its views.
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mContainerLinear = null;
    target.mProgressbar = null;
  }
}
