/*
 * Looks up the three views the activity uses by resource id, casts each to its field's type and
 * stores it in that field; unbind clears the same fields. ButterKnife uses the quoted field
 * description in its error if a view is missing or has the wrong type.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvomex.phone_runze.R;

/**
 * 开机时间
 */
public class BootTimeActivity$$ViewBinder<T extends BootTimeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each field takes two steps: find the required view, then cast it before assigning it.
        view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
        target.mActionbarReturnLinear = (LinearLayout) finder.castView(view, R.id.actionbar_left_return, "field 'mActionbarReturnLinear'");
        view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
        target.mActionbarTitleTv = (TextView) finder.castView(view, R.id.actionbar_title_iv, "field 'mActionbarTitleTv'");
        view = finder.findRequiredView(source, R.id.ptr_boot_time, "field 'mBootTimeListPtr'");
        target.mBootTimeListPtr = (PullToRefreshListView) finder.castView(view, R.id.ptr_boot_time, "field 'mBootTimeListPtr'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind set, so the activity keeps no view references after
        // unbinding.
        target.mActionbarReturnLinear = null;
        target.mActionbarTitleTv = null;
        target.mBootTimeListPtr = null;
    }

}
