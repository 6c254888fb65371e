/*
 * Binds the eleven views of one log detail row into a LogDetailAdapter.ViewHolder. These are the
 * device name, the current and previous values, their percentages and bars with the bars'
 * containing layouts, and the difference arrow and text.
 */
package com.cyvomex.phone_runze.message.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;

public class LogDetailAdapter$ViewHolder$$ViewBinder<T extends LogDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. findRequiredView throws if the id is missing from the inflated row,
   * and castView throws if the view found is not of the field's type, with the quoted field name
   * in the message. The holder's constructor reaches this through ButterKnife.bind, so a
   * mismatched layout fails as soon as a row is created, not at its first bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mDeviceNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_device_name, "field 'mDeviceNameTv'"), R.id.tv_device_name, "field 'mDeviceNameTv'");
    target.mThisTimeValueTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_this_time_value, "field 'mThisTimeValueTv'"), R.id.tv_this_time_value, "field 'mThisTimeValueTv'");
    target.mDiffArrowIcon = (IconFontTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_difference_arrow, "field 'mDiffArrowIcon'"), R.id.icon_difference_arrow, "field 'mDiffArrowIcon'");
    target.mEnergyDiffTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_energy_difference, "field 'mEnergyDiffTv'"), R.id.tv_energy_difference, "field 'mEnergyDiffTv'");
    target.mThisTimePercentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_this_time_percent, "field 'mThisTimePercentTv'"), R.id.tv_this_time_percent, "field 'mThisTimePercentTv'");
    target.mThisTimeBarRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_this_time_bar, "field 'mThisTimeBarRl'"), R.id.rl_this_time_bar, "field 'mThisTimeBarRl'");
    target.mThisTimeBarTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_this_time_bar, "field 'mThisTimeBarTv'"), R.id.tv_this_time_bar, "field 'mThisTimeBarTv'");
    target.mLastTimeValueTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_last_time_value, "field 'mLastTimeValueTv'"), R.id.tv_last_time_value, "field 'mLastTimeValueTv'");
    target.mLastTimePercentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_last_time_percent, "field 'mLastTimePercentTv'"), R.id.tv_last_time_percent, "field 'mLastTimePercentTv'");
    target.mLastTimeBarRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_last_time_bar, "field 'mLastTimeBarRl'"), R.id.rl_last_time_bar, "field 'mLastTimeBarRl'");
    target.mLastTimeBarTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_last_time_bar, "field 'mLastTimeBarTv'"), R.id.tv_last_time_bar, "field 'mLastTimeBarTv'");
  }

  /**
   * Sets every field that bind filled back to null, so the holder no longer refers to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.mDeviceNameTv = null;
    target.mThisTimeValueTv = null;
    target.mDiffArrowIcon = null;
    target.mEnergyDiffTv = null;
    target.mThisTimePercentTv = null;
    target.mThisTimeBarRl = null;
    target.mThisTimeBarTv = null;
    target.mLastTimeValueTv = null;
    target.mLastTimePercentTv = null;
    target.mLastTimeBarRl = null;
    target.mLastTimeBarTv = null;
  }
}
