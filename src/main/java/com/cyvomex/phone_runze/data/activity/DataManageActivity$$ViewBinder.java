/*
 * Wires the activity's back-button layout into ButterKnife. `bind` finds the required view by id,
 * casts it to `LinearLayout` and stores it in the activity's package-private field. `unbind` sets
 * that field back to null.
 */
package com.cyvomex.phone_runze.data.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class DataManageActivity$$ViewBinder<T extends DataManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
  }

  @Override public void unbind(T target) {
    target.mActionBarReturnLinear = null;
  }
}
