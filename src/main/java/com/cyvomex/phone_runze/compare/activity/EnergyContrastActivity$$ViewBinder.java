/*
 * Connects the activity's view fields to views in an inflated layout. bind looks up each of
 * twenty-one resource ids in the given source, casts the result to the type of the field it fills,
 * and stores it on the target. unbind sets the same twenty-one fields back to null. The activity's
 * ButterKnife.bind(this) call reaches this binder, so the fields must be visible from this class
 * in the same package.
 */
package com.cyvomex.phone_runze.compare.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

/**
 * T is bounded by the activity type, so a subclass of the activity can use the same binder, and
 * every assignment is checked against the declared field types.
 */
public class EnergyContrastActivity$$ViewBinder<T extends EnergyContrastActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds the view and then casts
    // it, so a missing id and a view of the wrong type fail at different steps.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source. The
    // quoted description names the field in that error, so a layout that drops any of these ids
    // fails at bind time, not later through a null field.
    view = finder.findRequiredView(source, R.id.view_energy_contrast, "field 'viewEnergyContrast'");
    // castView converts the view to the type of the field being assigned, here the chart view. A
    // layout element of another type fails at this step, and the error carries the same field
    // description.
    target.viewEnergyContrast = finder.castView(view, R.id.view_energy_contrast, "field 'viewEnergyContrast'");
    view = finder.findRequiredView(source, R.id.portrait_screen_iv, "field 'portraitScreenIv'");
    target.portraitScreenIv = finder.castView(view, R.id.portrait_screen_iv, "field 'portraitScreenIv'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_third, "field 'textEnergyContrastThird'");
    target.textEnergyContrastThird = finder.castView(view, R.id.text_energy_contrast_third, "field 'textEnergyContrastThird'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_second, "field 'textEnergyContrastSecond'");
    target.textEnergyContrastSecond = finder.castView(view, R.id.text_energy_contrast_second, "field 'textEnergyContrastSecond'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_first, "field 'textEnergyContrastFirst'");
    target.textEnergyContrastFirst = finder.castView(view, R.id.text_energy_contrast_first, "field 'textEnergyContrastFirst'");
    // This is the only RelativeLayout field. Renaming its id in the layout means changing the
    // resource id here and in both descriptions together.
    view = finder.findRequiredView(source, R.id.rl_energy_contrast_top, "field 'rlEnergyContrastTop'");
    target.rlEnergyContrastTop = finder.castView(view, R.id.rl_energy_contrast_top, "field 'rlEnergyContrastTop'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_line_first, "field 'textEnergyContrastLineFirst'");
    target.textEnergyContrastLineFirst = finder.castView(view, R.id.text_energy_contrast_line_first, "field 'textEnergyContrastLineFirst'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_item_first, "field 'textEnergyContrastItemFirst'");
    target.textEnergyContrastItemFirst = finder.castView(view, R.id.text_energy_contrast_item_first, "field 'textEnergyContrastItemFirst'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_line_second, "field 'textEnergyContrastLineSecond'");
    target.textEnergyContrastLineSecond = finder.castView(view, R.id.text_energy_contrast_line_second, "field 'textEnergyContrastLineSecond'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_item_second, "field 'textEnergyContrastItemSecond'");
    target.textEnergyContrastItemSecond = finder.castView(view, R.id.text_energy_contrast_item_second, "field 'textEnergyContrastItemSecond'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_line_third, "field 'textEnergyContrastLineThird'");
    target.textEnergyContrastLineThird = finder.castView(view, R.id.text_energy_contrast_line_third, "field 'textEnergyContrastLineThird'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_item_third, "field 'textEnergyContrastItemThird'");
    target.textEnergyContrastItemThird = finder.castView(view, R.id.text_energy_contrast_item_third, "field 'textEnergyContrastItemThird'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_line_fourth, "field 'textEnergyContrastLineFourth'");
    target.textEnergyContrastLineFourth = finder.castView(view, R.id.text_energy_contrast_line_fourth, "field 'textEnergyContrastLineFourth'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_item_fourth, "field 'textEnergyContrastItemFourth'");
    target.textEnergyContrastItemFourth = finder.castView(view, R.id.text_energy_contrast_item_fourth, "field 'textEnergyContrastItemFourth'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_line_fifty, "field 'textEnergyContrastLineFifty'");
    target.textEnergyContrastLineFifty = finder.castView(view, R.id.text_energy_contrast_line_fifty, "field 'textEnergyContrastLineFifty'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_item_fifty, "field 'textEnergyContrastItemFifty'");
    target.textEnergyContrastItemFifty = finder.castView(view, R.id.text_energy_contrast_item_fifty, "field 'textEnergyContrastItemFifty'");
    // The five delete views match the five line views and the five item views by suffix. The
    // activity pairs them by that suffix when it builds its index-ordered lists, so all three
    // groups must keep the same five suffixes.
    view = finder.findRequiredView(source, R.id.text_energy_contrast_delete_first, "field 'textEnergyContrastDeleteFirst'");
    target.textEnergyContrastDeleteFirst = finder.castView(view, R.id.text_energy_contrast_delete_first, "field 'textEnergyContrastDeleteFirst'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_delete_second, "field 'textEnergyContrastDeleteSecond'");
    target.textEnergyContrastDeleteSecond = finder.castView(view, R.id.text_energy_contrast_delete_second, "field 'textEnergyContrastDeleteSecond'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_delete_third, "field 'textEnergyContrastDeleteThird'");
    target.textEnergyContrastDeleteThird = finder.castView(view, R.id.text_energy_contrast_delete_third, "field 'textEnergyContrastDeleteThird'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_delete_fourth, "field 'textEnergyContrastDeleteFourth'");
    target.textEnergyContrastDeleteFourth = finder.castView(view, R.id.text_energy_contrast_delete_fourth, "field 'textEnergyContrastDeleteFourth'");
    view = finder.findRequiredView(source, R.id.text_energy_contrast_delete_fifty, "field 'textEnergyContrastDeleteFifty'");
    target.textEnergyContrastDeleteFifty = finder.castView(view, R.id.text_energy_contrast_delete_fifty, "field 'textEnergyContrastDeleteFifty'");
  }

  /**
   * This only drops references and leaves the views themselves untouched. No activity code may
   * read any of these fields after this runs.
   */
  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here. A field added to bind but not cleared here keeps a
    // reference to the old view hierarchy.
    target.viewEnergyContrast = null;
    target.portraitScreenIv = null;
    target.textEnergyContrastThird = null;
    target.textEnergyContrastSecond = null;
    target.textEnergyContrastFirst = null;
    target.rlEnergyContrastTop = null;
    target.textEnergyContrastLineFirst = null;
    target.textEnergyContrastItemFirst = null;
    target.textEnergyContrastLineSecond = null;
    target.textEnergyContrastItemSecond = null;
    target.textEnergyContrastLineThird = null;
    target.textEnergyContrastItemThird = null;
    target.textEnergyContrastLineFourth = null;
    target.textEnergyContrastItemFourth = null;
    target.textEnergyContrastLineFifty = null;
    target.textEnergyContrastItemFifty = null;
    target.textEnergyContrastDeleteFirst = null;
    target.textEnergyContrastDeleteSecond = null;
    target.textEnergyContrastDeleteThird = null;
    target.textEnergyContrastDeleteFourth = null;
    target.textEnergyContrastDeleteFifty = null;
  }
}
