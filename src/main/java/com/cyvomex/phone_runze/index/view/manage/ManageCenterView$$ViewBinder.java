/*
 * Generated ButterKnife binder for ManageCenterView. bind looks up ll_agency_info and
 * tv_agency_name in the source, casts each to its field's type and assigns it. unbind sets both
 * fields back to null.
 */
package com.cyvomex.phone_runze.index.view.manage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ManageCenterView$$ViewBinder<T extends ManageCenterView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout; the quoted field
    // name only labels that error.
    view = finder.findRequiredView(source, R.id.ll_agency_info, "field 'mAgencyInfoLinear'");
    target.mAgencyInfoLinear = finder.castView(view, R.id.ll_agency_info, "field 'mAgencyInfoLinear'");
    view = finder.findRequiredView(source, R.id.tv_agency_name, "field 'tvAgencyName'");
    target.tvAgencyName = finder.castView(view, R.id.tv_agency_name, "field 'tvAgencyName'");
  }

  @Override
  public void unbind(T target) {
    target.mAgencyInfoLinear = null;
    target.tvAgencyName = null;
  }
}
