/*
 * Shows a two-page top-ranking pager with one dot indicator per page and a rank bar. initView
 * binds the views and builds the pages and dots in matching order. initListener keeps the checked
 * dot in step with the selected page and calls the rank bar's setData on each page change. It
 * makes no request of its own; loadData only tells the parent DiagnosisView to end its
 * pull-to-refresh.
 */
package com.cyvomex.phone_runze.index.view.diagnosis;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.index.view.diagnosis.ranking.RankBarView;
import com.cyvomex.phone_runze.index.view.diagnosis.ranking.RankTopView;

import java.util.ArrayList;
import java.util.List;

public class RankingView extends BaseLoadStateRelativityLayout {
    ViewPager mTopRankingPager;
    LinearLayout mIndicatorContainerLinear;
    RankBarView mRankBarView;

    private DiagnosisView mDiagnosisView;
    /**
     * The pages handed to ViewPagerAdapter; the page at index i is the RankTopView given
     * setData(i).
     */
    private List<View> mListViews;

    public RankingView(Context context, DiagnosisView diagnosisView) {
        super(context);
        mDiagnosisView = diagnosisView;
    }

    public RankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.vp_top_ranking);
    }

    @Override
    public void invalidateViews() {

    }

    /**
     * 添加一个标识页点
     */
    public void setIndicatorPoint(int position) {
        // Each dot is a non-clickable 6dp square CheckBox. Its button drawable is removed so that
        // the btn_overview_point_select background alone shows the checked state, and its side
        // margins are 5 raw pixels, not dp. Only position 0 starts checked, which matches the
        // pager's initial page.
        CheckBox dotButton = new CheckBox(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(mContext, 6), ScreenUtil.dip2px(mContext, 6));
        params.setMargins(5, 0, 5, 0);
        dotButton.setLayoutParams(params);
        dotButton.setButtonDrawable(null);
        dotButton.setBackgroundResource(R.drawable.btn_overview_point_select);
        dotButton.setClickable(false);
        if (position == 0) {
            dotButton.setChecked(true);
        } else {
            dotButton.setChecked(false);
        }
        mIndicatorContainerLinear.addView(dotButton);
    }

    @Override
    public void initView() {
        ButterKnife.bind(RankingView.this, LayoutInflater.from(mContext).inflate(R.layout.view_ranking_layout, this));
        // Clears the container so that child indices line up with page indices, which
        // onPageSelected relies on.
        mIndicatorContainerLinear.removeAllViews();
        mListViews = new ArrayList<>();
        // Page i and dot i are created together, so the pager and the indicator always hold two
        // entries each.
        for (int i = 0; i < 2; i++) {
            RankTopView skillView = new RankTopView(mContext);
            skillView.setData(i);
            mListViews.add(skillView);
            setIndicatorPoint(i);
        }
        mTopRankingPager.setAdapter(new ViewPagerAdapter(mListViews));
        mTopRankingPager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        findViewById(R.id.ll_see_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //顶部排行榜滑动监听器
        mTopRankingPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checks only the dot whose index equals the selected page. Every child is cast to
                // CheckBox, so the container must hold only dots added by setIndicatorPoint.
                for (int i = 0; i < mIndicatorContainerLinear.getChildCount(); i++) {
                    if (position == i) {
                        ((CheckBox) mIndicatorContainerLinear.getChildAt(i)).setChecked(true);
                    } else {
                        ((CheckBox) mIndicatorContainerLinear.getChildAt(i)).setChecked(false);
                    }
                }
                // Called on every page change, whichever page is selected.
                mRankBarView.setData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }
        });
    }

    @Override
    public void loadData() {
        // Only ends the parent's pull indicator; the ranking pages are not reloaded here.
        mDiagnosisView.closePullToRefresh();


    }

    @Override
    public void initData() {

    }
}
