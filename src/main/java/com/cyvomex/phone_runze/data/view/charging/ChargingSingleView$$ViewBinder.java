/*
 * Wires the two text views of a ChargingSingleView to widgets in its inflated layout by resource
 * id, and clears them on unbind.
 */
package com.cyvomex.phone_runze.data.view.charging;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ChargingSingleView$$ViewBinder<T extends com.cyvomex.phone_runze.data.view.charging.ChargingSingleView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent from source; castView
    // then types the view for the field.
    view = finder.findRequiredView(source, R.id.text_add_charge_unit, "field 'textAddChargeUnit'");
    target.textAddChargeUnit = finder.castView(view, R.id.text_add_charge_unit, "field 'textAddChargeUnit'");
    view = finder.findRequiredView(source, R.id.edit_add_charge_money, "field 'editAddChargeMoney'");
    target.editAddChargeMoney = finder.castView(view, R.id.edit_add_charge_money, "field 'editAddChargeMoney'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the layout's widgets.
    target.textAddChargeUnit = null;
    target.editAddChargeMoney = null;
  }
}
