/*
 * Looks up the unit label, the container for step rows and the add button of a ChargingStepView by
 * resource id and assigns them to its fields; unbind sets all three back to null.
 */
package com.cyvomex.phone_runze.data.view.charging;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ChargingStepView$$ViewBinder<T extends com.cyvomex.phone_runze.data.view.charging.ChargingStepView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the field, if the id is missing, so a layout without any of these
    // ids fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.text_add_charge_unit, "field 'textAddChargeUnit'");
    target.textAddChargeUnit = finder.castView(view, R.id.text_add_charge_unit, "field 'textAddChargeUnit'");
    view = finder.findRequiredView(source, R.id.ll_add_charging_step, "field 'llAddChargingStep'");
    target.llAddChargingStep = finder.castView(view, R.id.ll_add_charging_step, "field 'llAddChargingStep'");
    view = finder.findRequiredView(source, R.id.button_add_charging_step, "field 'buttonAddChargingStep'");
    target.buttonAddChargingStep = finder.castView(view, R.id.button_add_charging_step, "field 'buttonAddChargingStep'");
  }

  @Override
  public void unbind(T target) {
    target.textAddChargeUnit = null;
    target.llAddChargingStep = null;
    target.buttonAddChargingStep = null;
  }
}
