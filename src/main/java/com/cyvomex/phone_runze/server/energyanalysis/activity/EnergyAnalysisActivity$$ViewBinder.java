/*
 * Wires the activity's three action-bar views into its fields: bind looks up each one by resource
 * id as a required view and casts it to the field's type, and unbind clears the same three fields.
 */
package com.cyvomex.phone_runze.server.energyanalysis.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class EnergyAnalysisActivity$$ViewBinder<T extends EnergyAnalysisActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The field-name string labels the error raised when a required view is missing; the title
        // field is found under the actionbar_title_iv id.
        target.mActionBarTitleTv = finder.castView(
                (View) finder.findRequiredView(source, R.id.actionbar_title_iv, "field 'mActionBarTitleTv'"),
                R.id.actionbar_title_iv, "field 'mActionBarTitleTv'");
        target.mActionBarReturnLinear = finder.castView(
                (View) finder.findRequiredView(source, R.id.actionbar_left_return, "field 'mActionBarReturnLinear'"),
                R.id.actionbar_left_return, "field 'mActionBarReturnLinear'");
        target.mActionbarRightTv = finder.castView(
                (View) finder.findRequiredView(source, R.id.actionbar_right_text, "field 'mActionbarRightTv'"),
                R.id.actionbar_right_text, "field 'mActionbarRightTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the activity drop its references to the bound views.
        target.mActionBarTitleTv = null;
        target.mActionBarReturnLinear = null;
        target.mActionbarRightTv = null;
    }

}
