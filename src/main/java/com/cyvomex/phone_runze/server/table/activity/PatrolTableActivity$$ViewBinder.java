/*
 * Fills PatrolTableActivity's five view fields from its layout, and clears them again. bind finds
 * each required id in source and casts the view to the field's type: LinearLayout, TextView or the
 * app's IconFontTextView. unbind sets the same five fields to null, and the activity must bind
 * before it uses any of them.
 */
package com.cyvomex.phone_runze.server.table.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;

public class PatrolTableActivity$$ViewBinder<T extends PatrolTableActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView rejects a missing id and castView checks the type. The quoted
   * description passed to both lets any error name the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    // The settings icon must be an IconFontTextView in the layout, since the activity calls
    // setDrawabelValue on it.
    view = finder.findRequiredView(source, R.id.actionbar_setting_iv, "field 'mActionbarSettingIcon'");
    target.mActionbarSettingIcon = (IconFontTextView) finder.castView(view, R.id.actionbar_setting_iv, "field 'mActionbarSettingIcon'");
    view = finder.findRequiredView(source, R.id.ll_patrol_table, "field 'mPatrolTableLinear'");
    target.mPatrolTableLinear = (LinearLayout) finder.castView(view, R.id.ll_patrol_table, "field 'mPatrolTableLinear'");
    view = finder.findRequiredView(source, R.id.ll_add_table, "field 'mAddTableLinear'");
    target.mAddTableLinear = (LinearLayout) finder.castView(view, R.id.ll_add_table, "field 'mAddTableLinear'");
  }

  /**
   * Clears exactly the five fields that bind set, so no view references outlive the binding.
   */
  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mActionbarSettingIcon = null;
    target.mPatrolTableLinear = null;
    target.mAddTableLinear = null;
  }
}
