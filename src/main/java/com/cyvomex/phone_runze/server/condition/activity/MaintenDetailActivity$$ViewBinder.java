/*
 * Binds the nine views of the maintenance detail screen into MaintenDetailActivity's fields and
 * clears them again. bind looks each view up by id in the given source, casts it to the field's
 * declared type and assigns it. unbind sets the same fields back to null. The string passed with
 * each lookup names the field, so an error message can say which binding failed.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class MaintenDetailActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.condition.activity.MaintenDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is a required lookup followed by a cast. If the id is absent from source, or the
   * view has another type, ButterKnife throws and the remaining fields stay unset. Order only
   * matters in that later fields are left unbound after a failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    target.mActionbarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    target.mActionbarTitleTv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
    view = finder.findRequiredView(source, R.id.text_mainten_name, "field 'textMaintenName'");
    target.textMaintenName = (TextView) finder.castView(view, R.id.text_mainten_name, "field 'textMaintenName'");
    view = finder.findRequiredView(source, R.id.image_mainten_device, "field 'imageMaintenDevice'");
    target.imageMaintenDevice = (ImageView) finder.castView(view, R.id.image_mainten_device, "field 'imageMaintenDevice'");
    view = finder.findRequiredView(source, R.id.text_mainten_people, "field 'textMaintenPeople'");
    target.textMaintenPeople = (TextView) finder.castView(view, R.id.text_mainten_people, "field 'textMaintenPeople'");
    view = finder.findRequiredView(source, R.id.text_mainten_cycle, "field 'textMaintenCycle'");
    target.textMaintenCycle = (TextView) finder.castView(view, R.id.text_mainten_cycle, "field 'textMaintenCycle'");
    view = finder.findRequiredView(source, R.id.text_mainten_time, "field 'textMaintenTime'");
    target.textMaintenTime = (TextView) finder.castView(view, R.id.text_mainten_time, "field 'textMaintenTime'");
    view = finder.findRequiredView(source, R.id.lv_mainten_detail, "field 'lvMaintenDetail'");
    target.lvMaintenDetail = (ListView) finder.castView(view, R.id.lv_mainten_detail, "field 'lvMaintenDetail'");
    view = finder.findRequiredView(source, R.id.text_save_mainten, "field 'textSaveMainten'");
    target.textSaveMainten = (TextView) finder.castView(view, R.id.text_save_mainten, "field 'textSaveMainten'");
  }

  /**
   * Clears every field that bind set, so the activity drops its references to the views. Any use
   * of these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.mActionbarReturnLinear = null;
    target.mActionbarTitleTv = null;
    target.textMaintenName = null;
    target.imageMaintenDevice = null;
    target.textMaintenPeople = null;
    target.textMaintenCycle = null;
    target.textMaintenTime = null;
    target.lvMaintenDetail = null;
    target.textSaveMainten = null;
  }
}
