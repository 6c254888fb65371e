/*
 * Copies each view of LogDetailsFragment's inflated layout into the matching field of the
 * fragment, and clears those fields again. bind must run before the fragment's setup reads any of
 * the five fields, and unbind sets them back to null.
 */
package com.cyvomex.phone_runze.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class LogDetailsFragment$$ViewBinder<T extends com.cyvomex.phone_runze.message.LogDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    //通过ID找到相应控件并且强转
    View view1 = finder.findRequiredView(source, R.id.ll_total_energy, "field 'mTotalEnergyLinear'");
    target.mTotalEnergyLinear = (LinearLayout) finder.castView(view1, R.id.ll_total_energy, "field 'mTotalEnergyLinear'");
    view1 = finder.findRequiredView(source, R.id.iv_energy_type, "field 'mEnergyTypeIv'");
    target.mEnergyTypeIv = (ImageView) finder.castView(view1, R.id.iv_energy_type, "field 'mEnergyTypeIv'");
    view1 = finder.findRequiredView(source, R.id.tv_energy_count, "field 'mEnergyCountTv'");
    target.mEnergyCountTv = (TextView) finder.castView(view1, R.id.tv_energy_count, "field 'mEnergyCountTv'");
    view1 = finder.findRequiredView(source, R.id.tv_energy_value, "field 'mEnergyValueTv'");
    target.mEnergyValueTv = (TextView) finder.castView(view1, R.id.tv_energy_value, "field 'mEnergyValueTv'");
    view1 = finder.findRequiredView(source, R.id.rv_energy_detail, "field 'mEnergyDetailRv'");
    target.mEnergyDetailRv = (RecyclerView) finder.castView(view1, R.id.rv_energy_detail, "field 'mEnergyDetailRv'");
  }
  @Override
  public void unbind(T target) {
    // Once this runs, each of the five fields reads as null rather than holding a view from a
    // layout that is no longer shown.
    target.mTotalEnergyLinear = null;
    target.mEnergyTypeIv = null;
    target.mEnergyCountTv = null;
    target.mEnergyValueTv = null;
    target.mEnergyDetailRv = null;
  }
}
