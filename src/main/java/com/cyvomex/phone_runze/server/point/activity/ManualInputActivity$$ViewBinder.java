/*
 * Connects the parameter row container to ManualInputActivity's field by resource id when the
 * activity calls ButterKnife.bind(this).
 */
package com.cyvomex.phone_runze.server.point.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ManualInputActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.point.activity.ManualInputActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_operating_param, "field 'mOperatingParamLinear'");
        target.mOperatingParamLinear = (LinearLayout) finder.castView(view, R.id.ll_operating_param, "field 'mOperatingParamLinear'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the reference means addChildView must not run after unbinding.
        target.mOperatingParamLinear = null;
    }
}
