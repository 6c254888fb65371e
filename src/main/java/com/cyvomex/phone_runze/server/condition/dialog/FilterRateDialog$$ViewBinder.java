/*
 * For a FilterRateDialog target, looks up list_dialog_rate in the source as a required view and
 * stores it in listDialogRate; unbind sets that field back to null.
 */
package com.cyvomex.phone_runze.server.condition.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class FilterRateDialog$$ViewBinder<T extends com.cyvomex.phone_runze.server.condition.dialog.FilterRateDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_dialog_rate, "field 'listDialogRate'");
    target.listDialogRate = finder.castView(view, R.id.list_dialog_rate, "field 'listDialogRate'");
  }

  @Override
  public void unbind(T target) {
    target.listDialogRate = null;
  }
}
