/*
 * Fills the activity's view fields from its layout and later clears them. bind looks up each
 * layout id, casts the view to the field's declared type and assigns it, and the text argument
 * names the field for error messages. unbind sets the same seven fields back to null.
 */
package com.cyvomex.phone_runze.server.detection.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.yydcdut.sdlv.SlideAndDragListView;

public class MeterDetectionActivity$$ViewBinder<T extends MeterDetectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_menu_iv, "field 'actionbarMenuIv'");
    target.actionbarMenuIv = finder.castView(view, R.id.actionbar_menu_iv, "field 'actionbarMenuIv'");
    view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'actionbarTitleIv'");
    target.actionbarTitleIv = finder.castView(view, R.id.actionbar_title_iv, "field 'actionbarTitleIv'");
    // The ids and field names cross over: actionbar_setting_iv fills actionbarFilterIv, and
    // actionbar_icon_add fills actionbarSettingIv. The activity refers to these views only by
    // field name.
    view = finder.findRequiredView(source, R.id.actionbar_setting_iv, "field 'actionbarFilterIv'");
    target.actionbarFilterIv = finder.castView(view, R.id.actionbar_setting_iv, "field 'actionbarFilterIv'");
    view = finder.findRequiredView(source, R.id.actionbar_icon_add, "field 'actionbarSettingIv'");
    target.actionbarSettingIv = finder.castView(view, R.id.actionbar_icon_add, "field 'actionbarSettingIv'");
    // list_slide_drag fills the list field and scroll_slide_drag fills the refresh layout, so the
    // id names are swapped relative to the widget types.
    view = finder.findRequiredView(source, R.id.list_slide_drag, "field 'mScrollSlideDrag'");
    target.mScrollSlideDrag = finder.castView(view, R.id.list_slide_drag, "field 'mScrollSlideDrag'");
    view = finder.findRequiredView(source, R.id.scroll_slide_drag, "field 'bgaRefreshLayout'");
    target.bgaRefreshLayout = finder.castView(view, R.id.scroll_slide_drag, "field 'bgaRefreshLayout'");
    view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
    target.mActionBarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
  }

  /**
   * Clears exactly the fields bind assigned, so the binder leaves no view references in the
   * target.
   */
  @Override public void unbind(T target) {
    target.actionbarMenuIv = null;
    target.actionbarTitleIv = null;
    target.actionbarFilterIv = null;
    target.actionbarSettingIv = null;
    target.mScrollSlideDrag = null;
    target.bgaRefreshLayout = null;
    target.mActionBarReturnLinear = null;
  }
}
