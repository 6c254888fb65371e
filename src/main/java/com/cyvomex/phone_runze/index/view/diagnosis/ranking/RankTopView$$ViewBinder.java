/*
 * Connects a RankTopView to its title, score, time and rank text views and its PercentView. bind
 * resolves each view by id from the source and casts it into the target field, and unbind sets all
 * seven fields back to null.
 */
package com.cyvomex.phone_runze.index.view.diagnosis.ranking;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.evaluate.view.PercentView;

public class RankTopView$$ViewBinder<T extends com.cyvomex.phone_runze.index.view.diagnosis.ranking.RankTopView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so every one of the seven ids must exist in the inflated layout;
    // the field name string only labels the error.
    view = finder.findRequiredView(source, R.id.tv_rank_top_title, "field 'mRankTopTitleTv'");
    target.mRankTopTitleTv = (TextView) finder.castView(view, R.id.tv_rank_top_title, "field 'mRankTopTitleTv'");
    view = finder.findRequiredView(source, R.id.pv_analysis_result, "field 'mAnalysisResultPv'");
    // The view is cast to PercentView here, so the view with this id must be of that type or the
    // cast fails.
    target.mAnalysisResultPv = (PercentView) finder.castView(view, R.id.pv_analysis_result, "field 'mAnalysisResultPv'");
    view = finder.findRequiredView(source, R.id.tv_overall_score, "field 'mOverallScoreTv'");
    target.mOverallScoreTv = (TextView) finder.castView(view, R.id.tv_overall_score, "field 'mOverallScoreTv'");
    view = finder.findRequiredView(source, R.id.tv_analysis_time, "field 'mAnalysisTimeTv'");
    target.mAnalysisTimeTv = (TextView) finder.castView(view, R.id.tv_analysis_time, "field 'mAnalysisTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_the_rank, "field 'mTheRankTv'");
    target.mTheRankTv = (TextView) finder.castView(view, R.id.tv_the_rank, "field 'mTheRankTv'");
    view = finder.findRequiredView(source, R.id.tv_last_rank, "field 'mLastRankTv'");
    target.mLastRankTv = (TextView) finder.castView(view, R.id.tv_last_rank, "field 'mLastRankTv'");
    view = finder.findRequiredView(source, R.id.tv_total_rank, "field 'mTotalRankTv'");
    target.mTotalRankTv = (TextView) finder.castView(view, R.id.tv_total_rank, "field 'mTotalRankTv'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the view fields are null, so any code that touches them must run between bind
    // and unbind.
    target.mRankTopTitleTv = null;
    target.mAnalysisResultPv = null;
    target.mOverallScoreTv = null;
    target.mAnalysisTimeTv = null;
    target.mTheRankTv = null;
    target.mLastRankTv = null;
    target.mTotalRankTv = null;
  }
}
