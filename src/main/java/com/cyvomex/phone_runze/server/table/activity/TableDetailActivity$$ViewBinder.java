/*
 * Wires TableDetailActivity's four view fields to the views with the matching ids in source. bind
 * looks up each view with findRequiredView, casts it to the field's type and assigns it. unbind
 * sets the same four fields back to null.
 */
package com.cyvomex.phone_runze.server.table.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.cyvomex.phone_runze.R;

public class TableDetailActivity$$ViewBinder<T extends TableDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as required, and the quoted field name labels it when a lookup or cast
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarRightTv'");
    target.mActionbarRightTv = finder.castView(view, R.id.actionbar_right_text, "field 'mActionbarRightTv'");
    view = finder.findRequiredView(source, R.id.ep_table_detail, "field 'mTableDetailEp'");
    target.mTableDetailEp = finder.castView(view, R.id.ep_table_detail, "field 'mTableDetailEp'");
  }

  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mActionbarRightTv = null;
    target.mTableDetailEp = null;
  }
}
