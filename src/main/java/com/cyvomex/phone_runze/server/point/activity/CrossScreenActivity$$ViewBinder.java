/*
 * Looks up six views in the given source by resource id, casts each to the type of the matching
 * field on the target activity and stores it there. Unbind clears the same six fields. The
 * activity calls ButterKnife.bind in initActionBar, which runs bind, so these fields stay null
 * until that call.
 */
package com.cyvomex.phone_runze.server.point.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.point.chart.DeviceLineView;

public class CrossScreenActivity$$ViewBinder<T extends CrossScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not of the field's type; the quoted field name goes into the error message.
    view = finder.findRequiredView(source, R.id.iv_portrait_screen, "field 'mPortraitScreenIv'");
    target.mPortraitScreenIv = finder.castView(view, R.id.iv_portrait_screen, "field 'mPortraitScreenIv'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mStartTimeTv'");
    target.mStartTimeTv = finder.castView(view, R.id.tv_start_time, "field 'mStartTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_stop_time, "field 'mStopTimeTv'");
    target.mStopTimeTv = finder.castView(view, R.id.tv_stop_time, "field 'mStopTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_query, "field 'mQueryTv'");
    target.mQueryTv = finder.castView(view, R.id.tv_query, "field 'mQueryTv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.device_line_view, "field 'mDeviceLineView'");
    target.mDeviceLineView = finder.castView(view, R.id.device_line_view, "field 'mDeviceLineView'");
  }

  @Override public void unbind(T target) {
    target.mPortraitScreenIv = null;
    target.mStartTimeTv = null;
    target.mStopTimeTv = null;
    target.mQueryTv = null;
    target.mTitleTv = null;
    target.mDeviceLineView = null;
  }
}
