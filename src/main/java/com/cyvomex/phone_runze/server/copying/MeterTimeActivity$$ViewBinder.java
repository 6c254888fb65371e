/*
 * Connects the activity's three action-bar fields to views in the layout and releases them again,
 * in the form ButterKnife's ViewBinder expects: bind runs when the activity calls
 * ButterKnife.bind, and unbind clears the same three fields.
 */
package com.cyvomex.phone_runze.server.copying;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class MeterTimeActivity$$ViewBinder<T extends MeterTimeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a missing id makes the finder fail, and castView fails if
        // the found view is not of the field's type.
        target.mActionBarTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'"), R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
        target.mActionBarReturnLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'"), R.id.actionbar_left_return, "field 'mActionBarReturnLinear'"); target.mActionBarRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionBarRightTv'"), R.id.actionbar_right_text, "field 'mActionBarRightTv'");
    }

    @Override
    public void unbind(T target) {
        target.mActionBarTitleTv = null;
        target.mActionBarReturnLinear = null;
        target.mActionBarRightTv=null;
    }
}
