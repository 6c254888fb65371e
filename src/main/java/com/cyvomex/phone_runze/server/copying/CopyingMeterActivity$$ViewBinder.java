/*
 * Connects the return container of CopyingMeterActivity's action bar: bind looks up the required
 * view with id actionbar_left_return in the source, casts it to LinearLayout and stores it in the
 * target's mActionBarReturnLinear, and unbind sets that field back to null.
 */
package com.cyvomex.phone_runze.server.copying;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class CopyingMeterActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.copying.CopyingMeterActivity> implements ButterKnife.ViewBinder<T> {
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
