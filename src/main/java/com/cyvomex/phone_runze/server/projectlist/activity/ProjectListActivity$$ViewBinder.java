/*
 * Binds ProjectListActivity's title text, back-button layout and list view from their ids, and
 * clears all three in unbind. bind runs from ButterKnife.bind(this) in initActionBar.
 */
package com.cyvomex.phone_runze.server.projectlist.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ProjectListActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.projectlist.activity.ProjectListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    // findRequiredView fails with the quoted field name if an id is missing, so the layout must
    // keep all three ids.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    target.actionbarLeftReturn = finder.castView(view, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    view = finder.findRequiredView(source, R.id.lv_project_list, "field 'mProjectListLv'");
    target.mProjectListLv = finder.castView(view, R.id.lv_project_list, "field 'mProjectListLv'");
  }

  @Override
  public void unbind(T target) {
    // Clears all three references; code touching these fields afterwards gets null.
    target.mActionbarTitleTv = null;
    target.actionbarLeftReturn = null;
    target.mProjectListLv = null;
  }
}
