/*
 * Fills a ContrastLineView.ViewHolder from an inflated row view. bind looks up each required view
 * by its id in the source and casts it into the matching holder field. unbind sets both fields
 * back to null. The holder's constructor reaches this class through ButterKnife.bind.
 */
package com.cyvomex.phone_runze.compare.chart;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class ContrastLineView$ViewHolder$$ViewBinder<T extends ContrastLineView.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView raises an error that names the field when the id is missing from the
        // layout, so a layout change fails at bind time and not at first use.
        target.rlCirclePointParent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_circle_point_parent, "field 'rlCirclePointParent'"), R.id.rl_circle_point_parent, "field 'rlCirclePointParent'");
        target.textCircleDescText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_circle_desc_text, "field 'textCircleDescText'"), R.id.text_circle_desc_text, "field 'textCircleDescText'");
    }

    @Override
    public void unbind(T target) {
        target.rlCirclePointParent = null;
        target.textCircleDescText = null;
    }
}
