/*
 * Binds the service-provider screen's action bar views and its RecyclerView into EMCActivity's
 * fields. bind finds each required view by id and casts it to the field's type, and unbind nulls
 * the same three fields.
 */
package com.cyvomex.phone_runze.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class EMCActivity$$ViewBinder<T extends EMCActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.rv_emc, "field 'mEmcRecycle'");
    target.mEmcRecycle = finder.castView(view, R.id.rv_emc, "field 'mEmcRecycle'");
  }

  /**
   * Nulls the three fields that bind set, so the activity no longer refers to those views.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mEmcRecycle = null;
  }
}
