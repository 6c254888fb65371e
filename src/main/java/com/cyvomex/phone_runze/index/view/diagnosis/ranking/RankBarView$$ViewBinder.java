/*
 * Connects a RankBarView to the four child views it displays: bind looks up each required view by
 * id in the source and casts it into the matching field, and unbind clears those fields again.
 */
package com.cyvomex.phone_runze.index.view.diagnosis.ranking;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;

public class RankBarView$$ViewBinder<T extends com.cyvomex.phone_runze.index.view.diagnosis.ranking.RankBarView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is absent, and the quoted field name labels that error,
    // so the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.tv_month_rank_bar, "field 'mMonthRankBarTv'");
    target.mMonthRankBarTv = (TextView) finder.castView(view, R.id.tv_month_rank_bar, "field 'mMonthRankBarTv'");
    view = finder.findRequiredView(source, R.id.tv_area_rank_bar, "field 'mAreaRankBarTv'");
    target.mAreaRankBarTv = (TextView) finder.castView(view, R.id.tv_area_rank_bar, "field 'mAreaRankBarTv'");
    view = finder.findRequiredView(source, R.id.image_tab_line_iv, "field 'mTabLineIv'");
    target.mTabLineIv = (ImageView) finder.castView(view, R.id.image_tab_line_iv, "field 'mTabLineIv'");
    view = finder.findRequiredView(source, R.id.vp_rank_bar, "field 'mRankBarVp'");
    target.mRankBarVp = (ViewPager) finder.castView(view, R.id.vp_rank_bar, "field 'mRankBarVp'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views, so bind must run again before the
    // fields are used.
    target.mMonthRankBarTv = null;
    target.mAreaRankBarTv = null;
    target.mTabLineIv = null;
    target.mRankBarVp = null;
  }
}
