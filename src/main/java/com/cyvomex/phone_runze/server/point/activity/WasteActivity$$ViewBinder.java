/*
 * Injects WasteActivity's close icon, waste list and advice text. bind looks up each by resource
 * id in source and casts it to the field's type, failing with the quoted field name if a view is
 * missing. unbind clears all three fields.
 */
package com.cyvomex.phone_runze.server.point.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;

public class WasteActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.point.activity.WasteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.icon_close, "field 'mCloseIcon'");
    target.mCloseIcon = (IconFontTextView) finder.castView(view, R.id.icon_close, "field 'mCloseIcon'");
    view = (View) finder.findRequiredView(source, R.id.lv_waste_info, "field 'mWasteInfoLv'");
    target.mWasteInfoLv = (ListView) finder.castView(view, R.id.lv_waste_info, "field 'mWasteInfoLv'");
    view = (View) finder.findRequiredView(source, R.id.tv_advise, "field 'mAdviseTv'");
    target.mAdviseTv = (TextView) finder.castView(view, R.id.tv_advise, "field 'mAdviseTv'");
  }

  @Override
  public void unbind(T target) {
    target.mCloseIcon = null;
    target.mWasteInfoLv = null;
    target.mAdviseTv = null;
  }
}
