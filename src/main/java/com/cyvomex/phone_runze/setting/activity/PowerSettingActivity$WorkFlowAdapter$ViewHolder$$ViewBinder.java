/*
 * Binds the three TextViews of one workflow row's ViewHolder to views inside an inflated row, and
 * nulls them on unbind. The holder's constructor calls ButterKnife.bind with the row view as
 * source, so each newly inflated row is bound once. findRequiredView fails if a row layout lacks
 * any of these ids.
 */
package com.cyvomex.phone_runze.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class PowerSettingActivity$WorkFlowAdapter$ViewHolder$$ViewBinder<T extends PowerSettingActivity.WorkFlowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_work_flow_name, "field 'tvWorkFlowName'");
    target.tvWorkFlowName = finder.castView(view, R.id.tv_work_flow_name, "field 'tvWorkFlowName'");
    view = finder.findRequiredView(source, R.id.tv_work_flow_index, "field 'tvWorkFlowIndex'");
    target.tvWorkFlowIndex = finder.castView(view, R.id.tv_work_flow_index, "field 'tvWorkFlowIndex'");
    view = finder.findRequiredView(source, R.id.tv_work_flow, "field 'tvWorkFlow'");
    target.tvWorkFlow = finder.castView(view, R.id.tv_work_flow, "field 'tvWorkFlow'");
  }

  @Override
  public void unbind(T target) {
    target.tvWorkFlowName = null;
    target.tvWorkFlowIndex = null;
    target.tvWorkFlow = null;
  }
}
