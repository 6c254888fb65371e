/*
 * ButterKnife binder for UploadImageActivity: bind finds the required actionbar_left_return view
 * in source and assigns it to mActionBarReturnLinear, failing with that field's name if it is
 * missing; unbind sets the field back to null.
 */
package com.cyvomex.phone_runze.setting.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class UploadImageActivity$$ViewBinder<T extends UploadImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
  }

  @Override public void unbind(T target) {
    target.mActionBarReturnLinear = null;
  }
}
