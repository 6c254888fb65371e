/*
 * Wires the fifteen views of one history-list row into the fields of a
 * HistoryMaintenAdapter.ViewHolder, and clears them again. ButterKnife.bind in the holder's
 * constructor reaches bind. For each field, bind looks up the view by its resource id under source
 * and casts it to the field's type. unbind sets the same fields back to null. The fields it writes
 * are package-private in the holder, which is why this class sits in the same package.
 */
package com.cyvomex.phone_runze.server.condition.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;

/**
 * Works for the holder or any subclass of it, because it writes only fields declared on the
 * holder.
 */
public class HistoryMaintenAdapter$ViewHolder$$ViewBinder<T extends HistoryMaintenAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view, and the finder searches it for each id. findRequiredView fails
   * with an error naming the quoted field when an id is absent, so every id listed here must exist
   * in the row layout. castView fails the same way when the view found is not the TextView,
   * LinearLayout or IconFontTextView that the field needs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; its value matters only between a find and the cast
    // that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.text_type_icon, "field 'textTypeIcon'");
    target.textTypeIcon = (TextView) finder.castView(view, R.id.text_type_icon, "field 'textTypeIcon'");
    view = finder.findRequiredView(source, R.id.text_day_mainten, "field 'textDayMainten'");
    target.textDayMainten = (TextView) finder.castView(view, R.id.text_day_mainten, "field 'textDayMainten'");
    view = finder.findRequiredView(source, R.id.item_mainten_responsible, "field 'itemMaintenResponsible'");
    target.itemMaintenResponsible = (TextView) finder.castView(view, R.id.item_mainten_responsible, "field 'itemMaintenResponsible'");
    view = finder.findRequiredView(source, R.id.text_mainten_time, "field 'textMaintenTime'");
    target.textMaintenTime = (TextView) finder.castView(view, R.id.text_mainten_time, "field 'textMaintenTime'");
    view = finder.findRequiredView(source, R.id.text_mainten_name, "field 'textMaintenName'");
    target.textMaintenName = (TextView) finder.castView(view, R.id.text_mainten_name, "field 'textMaintenName'");
    view = finder.findRequiredView(source, R.id.text_mainten_content, "field 'textMaintenContent'");
    target.textMaintenContent = (TextView) finder.castView(view, R.id.text_mainten_content, "field 'textMaintenContent'");
    view = finder.findRequiredView(source, R.id.text_dispose_time, "field 'textDisposeTime'");
    target.textDisposeTime = (TextView) finder.castView(view, R.id.text_dispose_time, "field 'textDisposeTime'");
    view = finder.findRequiredView(source, R.id.text_dispose_man, "field 'textDisposeMan'");
    target.textDisposeMan = (TextView) finder.castView(view, R.id.text_dispose_man, "field 'textDisposeMan'");
    view = finder.findRequiredView(source, R.id.text_dispose_state, "field 'textDisposeState'");
    target.textDisposeState = (TextView) finder.castView(view, R.id.text_dispose_state, "field 'textDisposeState'");
    view = finder.findRequiredView(source, R.id.ll_mainten_name, "field 'llMaintenName'");
    target.llMaintenName = (LinearLayout) finder.castView(view, R.id.ll_mainten_name, "field 'llMaintenName'");
    view = finder.findRequiredView(source, R.id.ll_mainten_content, "field 'llMaintenContent'");
    target.llMaintenContent = (LinearLayout) finder.castView(view, R.id.ll_mainten_content, "field 'llMaintenContent'");
    view = finder.findRequiredView(source, R.id.text_mainten_time_desc, "field 'textMaintenTimeDesc'");
    target.textMaintenTimeDesc = (TextView) finder.castView(view, R.id.text_mainten_time_desc, "field 'textMaintenTimeDesc'");
    view = finder.findRequiredView(source, R.id.text_mainten_name_desc, "field 'textMaintenNameDesc'");
    target.textMaintenNameDesc = (TextView) finder.castView(view, R.id.text_mainten_name_desc, "field 'textMaintenNameDesc'");
    view = finder.findRequiredView(source, R.id.tv_left_padding, "field 'mLeftPaddingTv'");
    target.mLeftPaddingTv = (TextView) finder.castView(view, R.id.tv_left_padding, "field 'mLeftPaddingTv'");
    // This field takes an IconFontTextView, the only custom widget type among the fifteen, so the
    // layout's view under this id must be that class or a subclass of it.
    view = finder.findRequiredView(source, R.id.icon_mainten_state, "field 'mMaintenStateIcon'");
    target.mMaintenStateIcon = (IconFontTextView) finder.castView(view, R.id.icon_mainten_state, "field 'mMaintenStateIcon'");
  }

  /**
   * Nulls exactly the fields that bind filled, so a holder kept after its row is gone no longer
   * holds references to those views.
   */
  @Override public void unbind(T target) {
    target.textTypeIcon = null;
    target.textDayMainten = null;
    target.itemMaintenResponsible = null;
    target.textMaintenTime = null;
    target.textMaintenName = null;
    target.textMaintenContent = null;
    target.textDisposeTime = null;
    target.textDisposeMan = null;
    target.textDisposeState = null;
    target.llMaintenName = null;
    target.llMaintenContent = null;
    target.textMaintenTimeDesc = null;
    target.textMaintenNameDesc = null;
    target.mLeftPaddingTv = null;
    target.mMaintenStateIcon = null;
  }
}
