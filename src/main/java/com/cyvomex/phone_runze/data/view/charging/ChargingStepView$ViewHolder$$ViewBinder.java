/*
 * Binds one step row's start, stop and money inputs and its delete icon to a
 * ChargingStepView.ViewHolder, finding each by id inside the row view passed as source; unbind
 * releases the four references.
 */
package com.cyvomex.phone_runze.data.view.charging;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ChargingStepView$ViewHolder$$ViewBinder<T extends com.cyvomex.phone_runze.data.view.charging.ChargingStepView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Source is the inflated row, not the whole step view, so ids repeated across rows resolve to
    // this row's own widgets.
    view = finder.findRequiredView(source, R.id.edit_add_step_start, "field 'editAddStepStart'");
    target.editAddStepStart = finder.castView(view, R.id.edit_add_step_start, "field 'editAddStepStart'");
    view = finder.findRequiredView(source, R.id.edit_add_step_stop, "field 'editAddStepStop'");
    target.editAddStepStop = finder.castView(view, R.id.edit_add_step_stop, "field 'editAddStepStop'");
    view = finder.findRequiredView(source, R.id.iv_add_charging_step_delete, "field 'ivAddChargingStepDelete'");
    target.ivAddChargingStepDelete = finder.castView(view, R.id.iv_add_charging_step_delete, "field 'ivAddChargingStepDelete'");
    view = finder.findRequiredView(source, R.id.edit_add_step_money, "field 'editAddStepMoney'");
    // castView turns the found View into the field's declared type, EditText or IconFontTextView,
    // and fails with the field name if the types differ.
    target.editAddStepMoney = finder.castView(view, R.id.edit_add_step_money, "field 'editAddStepMoney'");
  }

  @Override
  public void unbind(T target) {
    target.editAddStepStart = null;
    target.editAddStepStop = null;
    target.ivAddChargingStepDelete = null;
    target.editAddStepMoney = null;
  }
}
