/*
 * Binds the project list activity's return button, title and RecyclerView by resource id, and
 * clears them on unbind. Each view is required and cast to its field's type, so the layout must
 * hold all three ids with matching classes. unbind sets the same three fields back to null.
 */
package com.cyvomex.phone_runze.attestat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ProjectInfoActivity$$ViewBinder<T extends com.cyvomex.phone_runze.attestat.activity.ProjectInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.rv_project_info, "field 'mProjectInfoRv'");
    target.mProjectInfoRv = (RecyclerView) finder.castView(view, R.id.rv_project_info, "field 'mProjectInfoRv'");
  }

  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mProjectInfoRv = null;
  }
}
