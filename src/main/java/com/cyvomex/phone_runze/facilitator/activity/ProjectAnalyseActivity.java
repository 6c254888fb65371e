/*
 * Charts a project's electricity use by day, month and year on three ViewPager pages, with three
 * tab labels above them. initData reads the project from the launching Intent, builds the day,
 * month and year views in that order, binds them to the pager and has each one load data for the
 * project id at once. The tab labels are kept in a list in the same order, so a tab's index equals
 * its page index. Tapping a tab moves the pager, and each page change recolors the tabs and
 * rewrites the chart time label. The portrait icon closes the screen.
 */
package com.cyvomex.phone_runze.facilitator.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.facilitator.model.ProjectCenterInfo;
import com.cyvomex.phone_runze.facilitator.view.project.DayUseEleView;
import com.cyvomex.phone_runze.facilitator.view.project.MonUseEleView;
import com.cyvomex.phone_runze.facilitator.view.project.YearUseEleView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目分析
 */

public class ProjectAnalyseActivity extends Activity {
    private ImageView mPortraitScreenIv;
    private ViewPager mViewPager;

    private List<View> mViewList;
    private ViewPagerAdapter mViewPagerAdapter;

    private DayUseEleView mDayUseEleView;
    private MonUseEleView mMonUseEleView;
    private YearUseEleView mYearUseEleView;

    private TextView mThisDayTv;
    private TextView mThisMonthTv;
    private TextView mThisYearTv;
    /**
     * Same order as mViewList, so the list index and the page index match; setButtonBackground
     * depends on that.
     */
    private List<TextView> mTextViews;    // 日月年集合
    private TextView mChartTimeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_project_analyse_layout);

        initView();
        initListener();
        // initListener runs before initData, so the page listener is attached before the adapter
        // is set.
        initData();
    }

    public void initView() {
        mPortraitScreenIv = (ImageView) findViewById(R.id.project_analyse_portrait_iv);

        mViewPager = (ViewPager) findViewById(R.id.project_analyse_use_ele_vp);

        mThisDayTv = (TextView) findViewById(R.id.project_analyse_this_day_tv);
        mThisMonthTv = (TextView) findViewById(R.id.project_analyse_this_month_tv);
        mThisYearTv = (TextView) findViewById(R.id.project_analyse_this_year_tv);
        mChartTimeTv = (TextView) findViewById(R.id.project_analyse_chart_time_tv);
    }

    public void initData() {
        ProjectCenterInfo projectCenterInfo = (ProjectCenterInfo) this.getIntent().getSerializableExtra(Constants.PROJECT_INFO);

        mViewList = new ArrayList<>();

        mDayUseEleView = new DayUseEleView(this);
        mMonUseEleView = new MonUseEleView(this);
        mYearUseEleView = new YearUseEleView(this);

        mViewList.add(mDayUseEleView);
        mViewList.add(mMonUseEleView);
        mViewList.add(mYearUseEleView);

        mViewPagerAdapter = new ViewPagerAdapter(mViewList);
        mViewPager.setAdapter(mViewPagerAdapter);

        // 所有的界面的数据都在这里加载。
        mViewPager.setCurrentItem(0);
        // All three pages load at once instead of on first display, so switching pages sends no
        // further load call from here.
        mDayUseEleView.loadData(projectCenterInfo.getId());
        mMonUseEleView.loadData(projectCenterInfo.getId());
        mYearUseEleView.loadData(projectCenterInfo.getId());

        mTextViews = new ArrayList<>();
        mTextViews.add(mThisDayTv);
        mTextViews.add(mThisMonthTv);
        mTextViews.add(mThisYearTv);

        // Sets the time label for the day page, which is shown first.
        setDay();
    }

    public void initListener() {
        mPortraitScreenIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProjectAnalyseActivity.this.finish();
                // System.gc only asks for a collection after the screen has been told to finish.
                System.gc();
            }
        });

        mThisDayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        mThisMonthTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        mThisYearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(2);
            }
        });

        // 实现ViewPager的跟随。
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setButtonBackground(position);            // 设置按钮文字颜色
                mViewPager.setCurrentItem(position);    // 设置当前的条目
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置按钮的改变，传入当前的position。
     */
    protected void setButtonBackground(int position) {
        // The tab whose index equals position turns green and the rest turn grey. A position
        // outside 0 to 2 greys every tab and leaves the time label unchanged.
        for (int i = 0; i < mTextViews.size(); i++) {
            TextView textView = mTextViews.get(i);
            if (i == position) {
                textView.setTextColor(getResources().getColor(R.color.light_green_color));
            } else {
                textView.setTextColor(getResources().getColor(R.color.light_grey_text_color));
            }
        }

        if (position == 0) {
            setDay();
        } else if (position == 1) {
            // The month page shows the prepared Constants.mDateLong text instead of computing a
            // label here.
            mChartTimeTv.setText(Constants.mDateLong);

        } else if (position == 2) {
            setYear();
        }
    }


    // 日，设置今日的日期。
    public void setDay() {
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        // monthDay is the day of the month, from 1 to 31; on the 5th the label reads 5号.
        int day = t.monthDay;

        mChartTimeTv.setText(day + "号");
    }

    // 设置当年的时间
    public void setYear() {
        mChartTimeTv.setText(Constants.mYearLong);
    }
}
