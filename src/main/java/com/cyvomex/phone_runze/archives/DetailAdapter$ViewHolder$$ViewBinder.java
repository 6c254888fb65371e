/*
 * Connects the adapter's item holder to its image view. bind finds the required view with id
 * iv_project_file in the source, casts it and stores it in mProjectFileIv. If that id is missing,
 * bind fails. unbind sets the field back to null.
 */
package com.cyvomex.phone_runze.archives;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class DetailAdapter$ViewHolder$$ViewBinder<T extends DetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_project_file, "field 'mProjectFileIv'");
    target.mProjectFileIv = finder.castView(view, R.id.iv_project_file, "field 'mProjectFileIv'");
  }

  @Override public void unbind(T target) {
    target.mProjectFileIv = null;
  }
}
