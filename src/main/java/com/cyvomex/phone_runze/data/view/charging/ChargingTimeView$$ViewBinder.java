/*
 * Assigns a ChargingTimeView's title label, row container, add button and unit label from its
 * layout by resource id, and nulls all four on unbind.
 */
package com.cyvomex.phone_runze.data.view.charging;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ChargingTimeView$$ViewBinder<T extends com.cyvomex.phone_runze.data.view.charging.ChargingTimeView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_add_charging_title, "field 'textAddChargingTitle'");
    target.textAddChargingTitle = finder.castView(view, R.id.text_add_charging_title, "field 'textAddChargingTitle'");
    view = finder.findRequiredView(source, R.id.ll_add_charging_time, "field 'llAddChargingTime'");
    target.llAddChargingTime = finder.castView(view, R.id.ll_add_charging_time, "field 'llAddChargingTime'");
    view = finder.findRequiredView(source, R.id.button_add_charging_time, "field 'buttonAddChargingTime'");
    target.buttonAddChargingTime = finder.castView(view, R.id.button_add_charging_time, "field 'buttonAddChargingTime'");
    // text_add_charge_unit is the same id the single and step views bind; each view finds its own
    // copy within its own inflated layout.
    view = finder.findRequiredView(source, R.id.text_add_charge_unit, "field 'textAddChargeUnit'");
    target.textAddChargeUnit = finder.castView(view, R.id.text_add_charge_unit, "field 'textAddChargeUnit'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so calls such as setData on the view would fail until it
    // is bound again.
    target.textAddChargingTitle = null;
    target.llAddChargingTime = null;
    target.buttonAddChargingTime = null;
    target.textAddChargeUnit = null;
  }
}
