/*
 * Wires the views of an ArcProgressView's inflated layout into its package-private fields, and
 * clears them again. For each id, bind finds the view in source and casts it to the field's
 * declared type. If the layout lacks the id, the lookup fails with the quoted field description.
 * unbind sets the same eight fields to null, so the target no longer holds those view references.
 */
package com.cyvomex.phone_runze.index.view.summary.top;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.RoundProgressBar;

public class ArcProgressView$$ViewBinder<T extends ArcProgressView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_top_title, "field 'mTopTitleTv'");
        target.mTopTitleTv = finder.castView(view, R.id.tv_top_title, "field 'mTopTitleTv'");
        view = finder.findRequiredView(source, R.id.round_progress_bar, "field 'mRoundProgressBar'");
        target.mRoundProgressBar = finder.castView(view, R.id.round_progress_bar, "field 'mRoundProgressBar'");
        view = finder.findRequiredView(source, R.id.tv_show_num, "field 'mShouwNumTv'");
        target.mShouwNumTv = finder.castView(view, R.id.tv_show_num, "field 'mShouwNumTv'");
        view = finder.findRequiredView(source, R.id.tv_unit, "field 'mUnitTv'");
        target.mUnitTv = finder.castView(view, R.id.tv_unit, "field 'mUnitTv'");
        view = finder.findRequiredView(source, R.id.tv_desc_1, "field 'mDesc1Tv'");
        target.mDesc1Tv = finder.castView(view, R.id.tv_desc_1, "field 'mDesc1Tv'");
        view = finder.findRequiredView(source, R.id.tv_desc_2, "field 'mDesc2Tv'");
        target.mDesc2Tv = finder.castView(view, R.id.tv_desc_2, "field 'mDesc2Tv'");
        view = finder.findRequiredView(source, R.id.tv_desc_3, "field 'mDesc3Tv'");
        target.mDesc3Tv = finder.castView(view, R.id.tv_desc_3, "field 'mDesc3Tv'");
        view = finder.findRequiredView(source, R.id.tv_desc_4, "field 'mDesc4Tv'");
        target.mDesc4Tv = finder.castView(view, R.id.tv_desc_4, "field 'mDesc4Tv'");
    }

    @Override public void unbind(T target) {
        target.mTopTitleTv = null;
        target.mRoundProgressBar = null;
        target.mShouwNumTv = null;
        target.mUnitTv = null;
        target.mDesc1Tv = null;
        target.mDesc2Tv = null;
        target.mDesc3Tv = null;
        target.mDesc4Tv = null;
    }
}
