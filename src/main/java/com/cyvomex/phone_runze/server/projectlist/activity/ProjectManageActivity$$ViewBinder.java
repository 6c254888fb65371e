/*
 * ButterKnife binder for ProjectManageActivity: bind looks up the required view with id
 * progressbar in source and casts it into the activity's mProgressbar field, and unbind sets that
 * field back to null.
 */
package com.cyvomex.phone_runze.server.projectlist.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ProjectManageActivity$$ViewBinder<T extends ProjectManageActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
  }

  @Override public void unbind(T target) {
    target.mProgressbar = null;
  }
}
