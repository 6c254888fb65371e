/*
 * Shows the guide: a ViewPager holding a single GuideView page, with a circle indicator bound to
 * it. onCreate runs initView, initData and initListener in that order, because initData binds the
 * adapter and indicator to views found in initView.
 */
package com.cyvomex.phone_runze.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.login.view.GuideView;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 引导页
 */

public class GuideActivity extends Activity {
    /**
     * 滑动引用页面
     */

    private ViewPager mViewPagerGuide;
    /**
     * 滑动引用页面圆圈集合
     */
    private CircleIndicator mCircleIndicator;

    private List<View> mViewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        CyvoMexUtil.setStateBar4Relative(this,findViewById(R.id.tv_actionbar_fill));
        initView();
        initData();
        initListener();
    }

    /**
     * 填充布局
     */
    private void initView() {
        mViewPagerGuide = (ViewPager) findViewById(R.id.viewpager_guide);
        mCircleIndicator = (CircleIndicator) findViewById(R.id.circle_indicator);
        // Indicator dots are 7dp by 7dp with a 5dp margin, converted to pixels. 0 means no reverse
        // animator, and the two drawables mark the selected and unselected pages.
        mCircleIndicator.configureIndicator(ScreenUtil.dip2px(this, 7),
                ScreenUtil.dip2px(this, 7), ScreenUtil.dip2px(this, 5),
                R.animator.indicator_selected_anim, 0,
                R.drawable.circle_indicator_selected,
                R.drawable.circle_indicator_unselected);
    }

    /**
     * 获取数据并对数据进行操作
     */
    private void initData() {
        mViewList = new ArrayList<>();
        // The list holds this one view, so the pager and indicator show a single page.
        GuideView guideView = new GuideView(this);
        mViewList.add(guideView);

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(mViewList);
        mViewPagerGuide.setAdapter(pagerAdapter);
        mCircleIndicator.setViewPager(mViewPagerGuide);
        // Lets the indicator redraw its dots if the adapter's page list changes later.
        pagerAdapter.registerDataSetObserver(mCircleIndicator.getDataSetObserver());
        // Starts on the first and only page.
        mViewPagerGuide.setCurrentItem(0);
    }

    /**
     * 滑动引用页面滑动监听
     */
    public void initListener() {
        // All three callbacks are empty, so page changes trigger nothing beyond the indicator's
        // own tracking.
        mViewPagerGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
