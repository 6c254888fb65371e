/*
 * ButterKnife binder for SettingActivity.CleanCacheDialog: bind finds the three required TextViews
 * new_version_name_tv, later_update_tv and now_update_tv in source and assigns them to the
 * dialog's fields. Each lookup fails with its quoted field name if the view is absent. unbind sets
 * all three fields back to null so the dialog no longer holds the views.
 */
package com.cyvomex.phone_runze.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class SettingActivity$CleanCacheDialog$$ViewBinder<T extends SettingActivity.CleanCacheDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_version_name_tv, "field 'newVersionNameTv'");
    target.newVersionNameTv = finder.castView(view, R.id.new_version_name_tv, "field 'newVersionNameTv'");
    view = finder.findRequiredView(source, R.id.later_update_tv, "field 'laterUpdateTv'");
    target.laterUpdateTv = finder.castView(view, R.id.later_update_tv, "field 'laterUpdateTv'");
    view = finder.findRequiredView(source, R.id.now_update_tv, "field 'nowUpdateTv'");
    target.nowUpdateTv = finder.castView(view, R.id.now_update_tv, "field 'nowUpdateTv'");
  }

  @Override public void unbind(T target) {
    target.newVersionNameTv = null;
    target.laterUpdateTv = null;
    target.nowUpdateTv = null;
  }
}
