/*
 * Binds one time-band row's start and stop fields, delete icon and money input to a
 * ChargingTimeView.ViewHolder, searching only the row view passed as source; unbind clears the
 * four fields.
 */
package com.cyvomex.phone_runze.data.view.charging;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ChargingTimeView$ViewHolder$$ViewBinder<T extends com.cyvomex.phone_runze.data.view.charging.ChargingTimeView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Start and stop are cast to TextView because the holder declares them that way, while the
    // money field becomes an EditText.
    view = finder.findRequiredView(source, R.id.edit_add_time_start, "field 'editAddTimeStart'");
    target.editAddTimeStart = finder.castView(view, R.id.edit_add_time_start, "field 'editAddTimeStart'");
    view = finder.findRequiredView(source, R.id.edit_add_time_stop, "field 'editAddTimeStop'");
    target.editAddTimeStop = finder.castView(view, R.id.edit_add_time_stop, "field 'editAddTimeStop'");
    view = finder.findRequiredView(source, R.id.iv_add_charging_time_delete, "field 'ivAddChargingTimeDelete'");
    target.ivAddChargingTimeDelete = finder.castView(view, R.id.iv_add_charging_time_delete, "field 'ivAddChargingTimeDelete'");
    view = finder.findRequiredView(source, R.id.edit_add_time_money, "field 'editAddTimeMoney'");
    target.editAddTimeMoney = finder.castView(view, R.id.edit_add_time_money, "field 'editAddTimeMoney'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the holder's fields drops its references to the row's widgets.
    target.editAddTimeStart = null;
    target.editAddTimeStop = null;
    target.ivAddChargingTimeDelete = null;
    target.editAddTimeMoney = null;
  }
}
