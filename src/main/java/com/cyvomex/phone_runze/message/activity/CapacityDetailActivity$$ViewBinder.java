/*
 * Fills the nine view fields of CapacityDetailActivity from its content view and clears them
 * again. The activity calls bind in initActionBar, and its listeners and invalidateViews rely on
 * every one of these fields being set.
 */
package com.cyvomex.phone_runze.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.message.view.CapacityDetailView;

public class CapacityDetailActivity$$ViewBinder<T extends com.cyvomex.phone_runze.message.activity.CapacityDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if its id is missing from the layout, and castView fails if the
   * view found is not of the field's type. A layout change must therefore keep the ids and widget
   * classes in step with these fields.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    //通过ID找到相应控件并且强转
    View view1 = finder.findRequiredView(source, R.id.ll_total_info, "field 'mTotalInofLinear'");
    target.mTotalInofLinear = (LinearLayout) finder.castView(view1, R.id.ll_total_info, "field 'mTotalInofLinear'");
    view1 = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = (LinearLayout) finder.castView(view1, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view1 = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = (TextView) finder.castView(view1, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view1 = finder.findRequiredView(source, R.id.actionbar_setting_iv, "field 'mActionbarSettingIcon'");
    target.mActionbarSettingIcon = (IconFontTextView) finder.castView(view1, R.id.actionbar_setting_iv, "field 'mActionbarSettingIcon'");
    view1 = finder.findRequiredView(source, R.id.tv_total_energy, "field 'mTotalEnergyTv'");
    target.mTotalEnergyTv = (TextView) finder.castView(view1, R.id.tv_total_energy, "field 'mTotalEnergyTv'");
    view1 = finder.findRequiredView(source, R.id.tv_total_output, "field 'mTotalOutputTv'");
    target.mTotalOutputTv = (TextView) finder.castView(view1, R.id.tv_total_output, "field 'mTotalOutputTv'");
    view1 = finder.findRequiredView(source, R.id.tv_unit_consumption, "field 'mUnitConsumptionTv'");
    target.mUnitConsumptionTv = (TextView) finder.castView(view1, R.id.tv_unit_consumption, "field 'mUnitConsumptionTv'");
    view1 = finder.findRequiredView(source, R.id.tv_unit_cost, "field 'mUnitCostTv'");
    target.mUnitCostTv = (TextView) finder.castView(view1, R.id.tv_unit_cost, "field 'mUnitCostTv'");
    // The cast target is the custom CapacityDetailView, so the layout must declare that class at
    // this id, not a plain View.
    view1 = finder.findRequiredView(source, R.id.view_capacity_detail, "field 'mCapacityDetailView'");
    target.mCapacityDetailView = (CapacityDetailView) finder.castView(view1, R.id.view_capacity_detail, "field 'mCapacityDetailView'");
  }
  @Override
  public void unbind(T target) {
    // After this, every bound field is null, so invalidateViews or a click handler that runs later
    // would find no views.
    target.mTotalInofLinear = null;
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.mActionbarSettingIcon = null;
    target.mTotalEnergyTv = null;
    target.mTotalOutputTv = null;
    target.mUnitConsumptionTv = null;
    target.mUnitCostTv = null;
    target.mCapacityDetailView = null;
  }
}
