/*
 * Binds the four views of one maintenance item row into a MaintenDetailAdapter.ViewHolder and
 * clears them again. bind finds each id inside the row view passed as source and casts it to the
 * field type. unbind nulls the same four fields.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;

public class MaintenDetailActivity$MaintenDetailAdapter$ViewHolder$$ViewBinder<T extends com.cyvomex.phone_runze.server.condition.activity.MaintenDetailActivity.MaintenDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout without one of these ids, or with another view type,
   * fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_mainten_error, "field 'iconMaintenError'");
    target.iconMaintenError = (IconFontTextView) finder.castView(view, R.id.icon_mainten_error, "field 'iconMaintenError'");
    view = finder.findRequiredView(source, R.id.icon_mainten_check, "field 'iconMaintenCheck'");
    target.iconMaintenCheck = (IconFontTextView) finder.castView(view, R.id.icon_mainten_check, "field 'iconMaintenCheck'");
    view = finder.findRequiredView(source, R.id.text_mainten_project, "field 'textMaintenProject'");
    target.textMaintenProject = (TextView) finder.castView(view, R.id.text_mainten_project, "field 'textMaintenProject'");
    view = finder.findRequiredView(source, R.id.edit_mainten_content, "field 'editMaintenContent'");
    target.editMaintenContent = (EditText) finder.castView(view, R.id.edit_mainten_content, "field 'editMaintenContent'");
  }

  /**
   * Nulls all four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.iconMaintenError = null;
    target.iconMaintenCheck = null;
    target.textMaintenProject = null;
    target.editMaintenContent = null;
  }
}
