/*
 * Binds the twelve views of one pending-maintenance list row to the matching fields of a
 * PendingMaintenAdapter.ViewHolder, and clears them again. bind looks up each view by its id in
 * the given source through the Finder, casts it to the field's type and stores it in the holder.
 * unbind sets the same fields back to null. The holder's constructor calls ButterKnife.bind, so
 * these lookups run once, when a row's layout is first inflated.
 */
package com.cyvomex.phone_runze.server.condition.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

/**
 * The type parameter lets this binder fill any ViewHolder subtype. The fields it writes are
 * package-private in the holder, so this class must stay in the same package.
 */
public class PendingMaintenAdapter$ViewHolder$$ViewBinder<T extends PendingMaintenAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws an exception naming the field if the id is missing from source, so a
     * row layout without one of these ids fails here rather than later with a null field. Each id
     * is passed twice because castView also names the field when the view's type does not match.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.textTypeIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_type_icon, "field 'textTypeIcon'"), R.id.text_type_icon, "field 'textTypeIcon'");
    target.textDayMainten = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_day_mainten, "field 'textDayMainten'"), R.id.text_day_mainten, "field 'textDayMainten'");
    target.itemMaintenResponsible = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_mainten_responsible, "field 'itemMaintenResponsible'"), R.id.item_mainten_responsible, "field 'itemMaintenResponsible'");
    target.textMaintenTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_mainten_time, "field 'textMaintenTime'"), R.id.text_mainten_time, "field 'textMaintenTime'");
    target.textMaintenName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_mainten_name, "field 'textMaintenName'"), R.id.text_mainten_name, "field 'textMaintenName'");
    // llMaintenState, llMaintenContent and rlEnterDetail are cast to LinearLayout and the rest to
    // TextView, so the row layout must declare views of those types at these ids.
    target.llMaintenState = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_mainten_state, "field 'llMaintenState'"), R.id.ll_mainten_state, "field 'llMaintenState'");
    target.llMaintenContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_mainten_content, "field 'llMaintenContent'"), R.id.ll_mainten_content, "field 'llMaintenContent'");
    target.textMaintenTimeDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_mainten_time_desc, "field 'textMaintenTimeDesc'"), R.id.text_mainten_time_desc, "field 'textMaintenTimeDesc'");
    target.itemMaintenBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_mainten_btn, "field 'itemMaintenBtn'"), R.id.item_mainten_btn, "field 'itemMaintenBtn'");
    target.textMaintenNameDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_mainten_name_desc, "field 'textMaintenNameDesc'"), R.id.text_mainten_name_desc, "field 'textMaintenNameDesc'");
    target.rlEnterDetail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_enter_detail, "field 'rlEnterDetail'"), R.id.rl_enter_detail, "field 'rlEnterDetail'");
    target.mLeftPaddingTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_left_padding, "field 'mLeftPaddingTv'"), R.id.tv_left_padding, "field 'mLeftPaddingTv'");
  }

  /**
   * Nulling each field drops the holder's references to the row's views. The fields are
   * independent, so the order does not matter.
   */
  @Override public void unbind(T target) {
    target.textTypeIcon = null;
    target.textDayMainten = null;
    target.itemMaintenResponsible = null;
    target.textMaintenTime = null;
    target.textMaintenName = null;
    target.llMaintenState = null;
    target.llMaintenContent = null;
    target.textMaintenTimeDesc = null;
    target.itemMaintenBtn = null;
    target.textMaintenNameDesc = null;
    target.rlEnterDetail = null;
    target.mLeftPaddingTv = null;
  }
}
