/*
 * Connects the two views the activity needs to its fields by resource id; the activity's initView
 * triggers this through ButterKnife.bind(this).
 */
package com.cyvomex.phone_runze.server.point.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class HistoryDetailActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.point.activity.HistoryDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the layout; the quoted text names the
        // field in that error.
        view = (View) finder.findRequiredView(source, R.id.lv_manual_input, "field 'mManualInputLv'");
        target.mManualInputLv = (ListView) finder.castView(view, R.id.lv_manual_input, "field 'mManualInputLv'");
        view = (View) finder.findRequiredView(source, R.id.tv_param_name, "field 'mParamNameTv'");
        target.mParamNameTv = (TextView) finder.castView(view, R.id.tv_param_name, "field 'mParamNameTv'");
    }

    @Override
    public void unbind(T target) {
        // unbind only drops the view references, so the activity must not use these fields after
        // unbinding.
        target.mManualInputLv = null;
        target.mParamNameTv = null;
    }
}
