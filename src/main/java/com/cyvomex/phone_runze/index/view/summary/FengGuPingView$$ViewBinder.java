/*
 * Connects the fields of a FengGuPingView to the views of its inflated layout, and later releases
 * them. ButterKnife.bind in FengGuPingView.initView leads to bind. It looks up fourteen ids in the
 * source view and stores each one, cast to its field type, in the target's package-private fields.
 * unbind sets the same fourteen fields back to null. Both methods must list the same fields, so a
 * field added to one belongs in the other.
 */
package com.cyvomex.phone_runze.index.view.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class FengGuPingView$$ViewBinder<T extends FengGuPingView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // invalidateViews empties this container and adds its single PieChartView to it on every
    // refresh.
    view = finder.findRequiredView(source, R.id.rl_pie_contain, "field 'mPieContainerRl'");
    target.mPieContainerRl = finder.<RelativeLayout>castView(view, R.id.rl_pie_contain, "field 'mPieContainerRl'");
    view = finder.findRequiredView(source, R.id.tv_peak_percent, "field 'mPeakPercentTv'");
    target.mPeakPercentTv = finder.<TextView>castView(view, R.id.tv_peak_percent, "field 'mPeakPercentTv'");
    view = finder.findRequiredView(source, R.id.tv_peak_time, "field 'mPeakTimeTv'");
    target.mPeakTimeTv = finder.<TextView>castView(view, R.id.tv_peak_time, "field 'mPeakTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_trough_percent, "field 'mTroughPercentTv'");
    target.mTroughPercentTv = finder.<TextView>castView(view, R.id.tv_trough_percent, "field 'mTroughPercentTv'");
    view = finder.findRequiredView(source, R.id.tv_trough_time, "field 'mTroughTimeTv'");
    target.mTroughTimeTv = finder.<TextView>castView(view, R.id.tv_trough_time, "field 'mTroughTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_normal_percent, "field 'mNormalPercentTv'");
    target.mNormalPercentTv = finder.<TextView>castView(view, R.id.tv_normal_percent, "field 'mNormalPercentTv'");
    view = finder.findRequiredView(source, R.id.tv_normal_time, "field 'mNormalTimeTv'");
    target.mNormalTimeTv = finder.<TextView>castView(view, R.id.tv_normal_time, "field 'mNormalTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_peak_energy, "field 'mPeakEnergyTv'");
    target.mPeakEnergyTv = finder.<TextView>castView(view, R.id.tv_peak_energy, "field 'mPeakEnergyTv'");
    view = finder.findRequiredView(source, R.id.tv_peak_money, "field 'mPeakMoneyTv'");
    target.mPeakMoneyTv = finder.<TextView>castView(view, R.id.tv_peak_money, "field 'mPeakMoneyTv'");
    view = finder.findRequiredView(source, R.id.tv_trough_energy, "field 'mTroughEnergyTv'");
    target.mTroughEnergyTv = finder.<TextView>castView(view, R.id.tv_trough_energy, "field 'mTroughEnergyTv'");
    view = finder.findRequiredView(source, R.id.tv_trough_money, "field 'mTroughMoneyTv'");
    target.mTroughMoneyTv = finder.<TextView>castView(view, R.id.tv_trough_money, "field 'mTroughMoneyTv'");
    view = finder.findRequiredView(source, R.id.tv_normal_energy, "field 'mNormalEnergyTv'");
    target.mNormalEnergyTv = finder.<TextView>castView(view, R.id.tv_normal_energy, "field 'mNormalEnergyTv'");
    view = finder.findRequiredView(source, R.id.tv_normal_money, "field 'mNormalMoneyTv'");
    target.mNormalMoneyTv = finder.<TextView>castView(view, R.id.tv_normal_money, "field 'mNormalMoneyTv'");
    // This is the only non-text view besides the pie container; initListener attaches to it the
    // click handler that opens the detail screen.
    view = finder.findRequiredView(source, R.id.ll_see_more, "field 'mSeeMoreLinear'");
    target.mSeeMoreLinear = finder.<LinearLayout>castView(view, R.id.ll_see_more, "field 'mSeeMoreLinear'");
  }

  @Override
  public void unbind(T target) {
    target.mPieContainerRl = null;
    target.mPeakPercentTv = null;
    target.mPeakTimeTv = null;
    target.mTroughPercentTv = null;
    target.mTroughTimeTv = null;
    target.mNormalPercentTv = null;
    target.mNormalTimeTv = null;
    target.mPeakEnergyTv = null;
    target.mPeakMoneyTv = null;
    target.mTroughEnergyTv = null;
    target.mTroughMoneyTv = null;
    target.mNormalEnergyTv = null;
    target.mNormalMoneyTv = null;
    target.mSeeMoreLinear = null;
  }
}
