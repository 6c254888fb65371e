/*
 * Looks up the three action bar views in the given source by resource ID and assigns them straight
 * into the activity's fields, so those fields cannot be private. findRequiredView fails when an ID
 * is absent rather than leaving a field null. unbind clears the same three fields so the activity
 * no longer holds the views.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class StrategyTempletActivity$$ViewBinder<T extends com.cyvomex.phone_runze.server.condition.activity.StrategyTempletActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
        target.mActionBarReturnLinear = finder.castView(view, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
        view = finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
        target.mActionBarTitleTv = finder.castView(view, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
        view = finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarRightText'");
        target.mActionbarRightText = finder.castView(view, R.id.actionbar_right_text, "field 'mActionbarRightText'");
    }

    @Override
    public void unbind(T target) {
        target.mActionBarReturnLinear = null;
        target.mActionBarTitleTv = null;
        target.mActionbarRightText = null;
    }
}
