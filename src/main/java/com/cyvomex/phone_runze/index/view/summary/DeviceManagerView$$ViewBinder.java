/*
 * Wires DeviceManagerView's gauge and list fields for ButterKnife: bind finds each view by id in
 * source, casts it to the field's type and assigns it to the target, and unbind nulls all six so
 * the target no longer holds the views.
 */
package com.cyvomex.phone_runze.index.view.summary;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.index.view.summary.top.ArcProgressView;
import com.cyvomex.phone_runze.index.view.summary.top.CircleProgressView;

public class DeviceManagerView$$ViewBinder<T extends DeviceManagerView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id or a view of another class makes these calls fail at bind time, with the
        // quoted text naming the field, rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.view_round_progress, "field 'mArcProgressView'");
        target.mArcProgressView = (ArcProgressView) finder.castView(view, R.id.view_round_progress, "field 'mArcProgressView'");
        view = finder.findRequiredView(source, R.id.cpv_use_ratio, "field 'mUseRatioCpv'");
        target.mUseRatioCpv = (CircleProgressView) finder.castView(view, R.id.cpv_use_ratio, "field 'mUseRatioCpv'");
        view = finder.findRequiredView(source, R.id.cpv_stopping_ratio, "field 'mStoppingRatioCpv'");
        target.mStoppingRatioCpv = (CircleProgressView) finder.castView(view, R.id.cpv_stopping_ratio, "field 'mStoppingRatioCpv'");
        view = finder.findRequiredView(source, R.id.cpv_fault_ratio, "field 'mFaultRatioCpv'");
        target.mFaultRatioCpv = (CircleProgressView) finder.castView(view, R.id.cpv_fault_ratio, "field 'mFaultRatioCpv'");
        view = finder.findRequiredView(source, R.id.cpv_no_access_ratio, "field 'mNoAccessRatioCpv'");
        target.mNoAccessRatioCpv = (CircleProgressView) finder.castView(view, R.id.cpv_no_access_ratio, "field 'mNoAccessRatioCpv'");
        // The list is bound last, and DeviceManagerView gives it a layout manager right after this
        // bind returns.
        view = finder.findRequiredView(source, R.id.rv_device_manager, "field 'mDeviceManagerRv'");
        target.mDeviceManagerRv = (RecyclerView) finder.castView(view, R.id.rv_device_manager, "field 'mDeviceManagerRv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the inflated views be released while the target object lives
        // on, so none of them can be used after this.
        target.mArcProgressView = null;
        target.mUseRatioCpv = null;
        target.mStoppingRatioCpv = null;
        target.mFaultRatioCpv = null;
        target.mNoAccessRatioCpv = null;
        target.mDeviceManagerRv = null;
    }
}
