/*
 * Binds CircleProgressView's three views (the round progress bar, the percentage title and the
 * description) to its fields by id. A missing id fails with the quoted field description, and
 * unbind sets the fields back to null.
 */
package com.cyvomex.phone_runze.index.view.summary.top;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.RoundProgressBar;

public class CircleProgressView$$ViewBinder<T extends CircleProgressView> implements ButterKnife.ViewBinder<T> {
    /**
     * The casts take their types from the target's fields, so a layout view of another type under
     * these ids fails here rather than later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.round_progress_bar, "field 'mRoundProgressBar'");
        target.mRoundProgressBar = finder.castView(view, R.id.round_progress_bar, "field 'mRoundProgressBar'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTitleNameTv'");
        target.mTitleNameTv = finder.castView(view, R.id.tv_title_name, "field 'mTitleNameTv'");
        view = finder.findRequiredView(source, R.id.tv_desc_1, "field 'mDesc1Tv'");
        target.mDesc1Tv = finder.castView(view, R.id.tv_desc_1, "field 'mDesc1Tv'");
    }

    @Override public void unbind(T target) {
        target.mRoundProgressBar = null;
        target.mTitleNameTv = null;
        target.mDesc1Tv = null;
    }
}
