/*
 * Binds the row's company-name text into the holder by id and clears it on unbind; a layout
 * without that id makes ButterKnife throw when the holder is created.
 */
package com.cyvomex.phone_runze.message.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class EMCAdapter$ViewHolder$$ViewBinder<T extends EMCAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mCompanyNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'mCompanyNameTv'"), R.id.tv_company_name, "field 'mCompanyNameTv'");
  }

  @Override public void unbind(T target) {
    target.mCompanyNameTv = null;
  }
}
