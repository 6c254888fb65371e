/*
 * ButterKnife binder for FilterFrequencyDialog: bind looks up the view with id list_dialog_rate in
 * the source, fails if it is missing, casts it to ListView and stores it in the target's
 * listDialogRate field.
 */
package com.cyvomex.phone_runze.server.table.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class FilterFrequencyDialog$$ViewBinder<T extends com.cyvomex.phone_runze.server.table.dialog.FilterFrequencyDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_dialog_rate, "field 'listDialogRate'");
    target.listDialogRate = (ListView) finder.castView(view, R.id.list_dialog_rate, "field 'listDialogRate'");
  }

  @Override public void unbind(T target) {
    // Unbinding clears the target's reference, so the dialog no longer holds the list view.
    target.listDialogRate = null;
  }
}
