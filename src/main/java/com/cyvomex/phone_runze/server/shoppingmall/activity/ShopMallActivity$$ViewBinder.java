/*
 * Wires ShopMallActivity's four view fields to its layout: bind looks each one up by id in the
 * given source and casts it to the field's type, and unbind sets the same four fields back to
 * null.
 */
package com.cyvomex.phone_runze.server.shoppingmall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ShopMallActivity$$ViewBinder<T extends ShopMallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. A missing id makes the finder fail with the quoted field description
   * in its message, so a field is never silently left null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLinear'");
    target.mContainerLinear = finder.castView(view, R.id.ll_container, "field 'mContainerLinear'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
  }

  /**
   * Clearing the references lets the views be released. After this call the fields must not be
   * used again.
   */
  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mContainerLinear = null;
    target.mProgressbar = null;
  }
}
