/*
 * Binds the activity's return-button field to its layout view through ButterKnife. bind finds the
 * required view in the given source and casts it to LinearLayout, and unbind sets the field back
 * to null.
 */
package com.cyvomex.phone_runze.server.copying;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class AddCopyMeterActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.copying.AddCopyMeterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBarReturnLinear = null;
  }
}
