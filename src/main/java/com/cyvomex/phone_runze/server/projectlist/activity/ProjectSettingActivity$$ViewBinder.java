/*
 * ButterKnife binder for ProjectSettingActivity: bind looks up five required views by id in source
 * (the back area, title text, right-hand text, time view and tactics view) and casts each into the
 * activity field of the same name; unbind sets those five fields back to null.
 */
package com.cyvomex.phone_runze.server.projectlist.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ProjectSettingActivity$$ViewBinder<T extends ProjectSettingActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    target.actionbarLeftReturn = finder.castView(view, R.id.actionbar_left_return, "field 'actionbarLeftReturn'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'actionbarTitleIv'");
    target.actionbarTitleIv = finder.castView(view, R.id.actionbar_title_iv, "field 'actionbarTitleIv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'actionbarRightText'");
    target.actionbarRightText = finder.castView(view, R.id.actionbar_right_text, "field 'actionbarRightText'");
    view = finder.findRequiredView(source, R.id.view_project_time, "field 'viewProjectTime'");
    target.viewProjectTime = finder.castView(view, R.id.view_project_time, "field 'viewProjectTime'");
    view = finder.findRequiredView(source, R.id.view_project_tactics, "field 'viewProjectTactics'");
    target.viewProjectTactics = finder.castView(view, R.id.view_project_tactics, "field 'viewProjectTactics'");
  }

  /**
   * Must clear every field that bind assigns; a field set in bind but not cleared here would keep
   * its view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.actionbarLeftReturn = null;
    target.actionbarTitleIv = null;
    target.actionbarRightText = null;
    target.viewProjectTime = null;
    target.viewProjectTactics = null;
  }
}
