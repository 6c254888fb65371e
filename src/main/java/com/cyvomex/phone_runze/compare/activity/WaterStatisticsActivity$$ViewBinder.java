/*
 * Binds WaterStatisticsActivity's three action-bar fields with ButterKnife. bind looks up each
 * required view in source and casts it to the field's type, and unbind nulls the same three
 * fields.
 */
package com.cyvomex.phone_runze.compare.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;

public class WaterStatisticsActivity$$ViewBinder<T extends com.cyvomex.phone_runze.compare.activity.WaterStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field if the id is missing from the layout. The
    // casts target LinearLayout, TextView and IconFontTextView in turn.
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    target.mActionBarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_setting_iv, "field 'mActionBarSettingIv'");
    target.mActionBarSettingIv = finder.castView(view, R.id.actionbar_setting_iv, "field 'mActionBarSettingIv'");
  }

  @Override
  public void unbind(T target) {
    target.mActionBarReturnLinear = null;
    target.mActionBarTitleTv = null;
    target.mActionBarSettingIv = null;
  }
}
