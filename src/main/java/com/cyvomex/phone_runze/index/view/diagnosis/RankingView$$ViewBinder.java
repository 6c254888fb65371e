/*
 * Assigns RankingView's ranking pager, indicator container and rank bar fields from its inflated
 * layout by id, and nulls them again in unbind. A missing required view makes bind fail with an
 * exception that names the field.
 */
package com.cyvomex.phone_runze.index.view.diagnosis;

import android.view.View;

import com.cyvomex.phone_runze.R;

public class RankingView$$ViewBinder<T extends com.cyvomex.phone_runze.index.view.diagnosis.RankingView> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Each view is cast to the declared field type, so the layout's view at each id must match
        // that type.
        target.mTopRankingPager = finder.castView((View) finder.findRequiredView(source, R.id.vp_top_ranking, "field 'mTopRankingPager'"), R.id.vp_top_ranking, "field 'mTopRankingPager'");
        target.mIndicatorContainerLinear = finder.castView((View) finder.findRequiredView(source, R.id.ll_indicator_container, "field 'mIndicatorContainerLinear'"), R.id.ll_indicator_container, "field 'mIndicatorContainerLinear'");
        target.mRankBarView = finder.castView((View) finder.findRequiredView(source, R.id.view_rank_bar, "field 'mRankBarView'"), R.id.view_rank_bar, "field 'mRankBarView'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the three fields that bind assigns.
        target.mTopRankingPager = null;
        target.mIndicatorContainerLinear = null;
        target.mRankBarView = null;
    }
}
