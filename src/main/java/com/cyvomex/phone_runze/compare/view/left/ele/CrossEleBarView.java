/*
 * Shows landscape electricity bar charts as a ViewPager of MonUseEleBarView pages under a row of
 * tabs, each tab paired with an underline view. initChartData picks the page set from the period
 * and device id, hides the tabs that set leaves out, and then wires the listeners. It must run
 * before downloadData, which walks the pages and asks each one to load its data. The tab list, the
 * underline list and the page list are built index-aligned, so tab i, underline i and page i mean
 * the same period. Tapping a tab and swiping a page both go through setButtonBackground to
 * highlight the matching tab.
 */
package com.cyvomex.phone_runze.compare.view.left.ele;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.activity.HorizontalScreenActvity;
import com.cyvomex.phone_runze.compare.view.left.ele.mon.MonUseEleBarView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CrossEleBarView extends BaseRelativeLayout {

    private ImageView mPortraitScreenIv;
    private ViewPager mViewPager;
    /**
     * Pages of the pager, all MonUseEleBarView; each add...View method replaces the list, and
     * downloadData casts every entry back to that type.
     */
    private List<View> mViewList;
    private ViewPagerAdapter mViewPagerAdapter;
    private TextView mTodayTv;
    private TextView mWeekTv;
    private TextView mThisMonthTv;
    private TextView mThisYearTv;
    private TextView mAllTv;
    /**
     * Tab labels in page order; a tab's index here is the page it selects, so the same tab can
     * point at different pages in different modes, and a tab left out of the list gives index -1.
     */
    private List<TextView> mTextViews;

    /**
     * Host activity, taken by casting the context in initView, so the context must be a
     * HorizontalScreenActvity; the portrait icon finishes it.
     */
    private HorizontalScreenActvity mScreenActvity;
    /**
     * Underline views parallel to mTextViews; setButtonBackground reads both with the same index,
     * so the two lists must keep the same length and order.
     */
    private List<TextView> mIndicatorTextVIews;
    private TextView mTodayLineTv;
    private TextView mAllLineTv;
    private TextView mWeekLineTv;
    private TextView mThisMonthLineTv;
    private TextView mThisYearLineTv;
    /**
     * Three date strings built in initData: current year-month-day, year-month, and year alone;
     * downloadData pairs page i with entry i when sumType is not 0.
     */
    private List<String> mDateList;

    public CrossEleBarView(Context context) {
        super(context);
    }

    public CrossEleBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initView() {
        mScreenActvity = (HorizontalScreenActvity) mContext;
        LayoutInflater.from(mContext).inflate(R.layout.view_cross_use_ele_layout, this);
        mPortraitScreenIv = findViewById(R.id.portrait_screen_iv);
        mViewPager = findViewById(R.id.cross_use_ele_vp);
        mAllTv = findViewById(R.id.tv_all_energy);
        mWeekTv = findViewById(R.id.tv_week_energy);
        mTodayTv = findViewById(R.id.tv_today_energy);
        mThisMonthTv = findViewById(R.id.cross_ele_this_month_tv);
        mThisYearTv = findViewById(R.id.cross_ele_this_year_tv);
        mAllLineTv = findViewById(R.id.tv_all_energy_line);
        mTodayLineTv = findViewById(R.id.tv_today_energy_line);
        mWeekLineTv = findViewById(R.id.tv_week_energy_line);
        mThisMonthLineTv = findViewById(R.id.cross_ele_this_month_tv_line);
        mThisYearLineTv = findViewById(R.id.cross_ele_this_year_tv_line);
    }

    @Override
    public void initData() {
        mDateList = new ArrayList<>();
        // Passing 0 for the day or month makes setDateModle drop that part, which is how the
        // shorter month and year strings are formed.
        mDateList.add(setDateModle(CyvoMexUtil.getCurrentYear(), CyvoMexUtil.getCurrentMonth(), CyvoMexUtil.getCurrentDay()));
        mDateList.add(setDateModle(CyvoMexUtil.getCurrentYear(), CyvoMexUtil.getCurrentMonth(), 0));
        mDateList.add(setDateModle(CyvoMexUtil.getCurrentYear(), 0, 0));
    }

    @Override
    public void initListener() {

    }

    /**
     * 日 (周) 月 年 全部
     * @param type 0 时加入本周
     */
    public void addAllView(int type){
        // Rebuilds all three lists from scratch, so earlier pages are dropped once the new adapter
        // is set.
        mViewList = new ArrayList<>();
        mTextViews = new ArrayList<>();
        mIndicatorTextVIews = new ArrayList<>();
        // Four pages by default: today, this month, this year and all; type 0 inserts the week
        // page at index 1, giving five.
        int viewLength = 4;
        mTextViews.add(mTodayTv);
        mIndicatorTextVIews.add(mTodayLineTv);
        if (type == 0) {
            viewLength = 5;
            mTextViews.add(mWeekTv);
            mIndicatorTextVIews.add(mWeekLineTv);
        }
        mTextViews.add(mThisMonthTv);
        mTextViews.add(mThisYearTv);
        mTextViews.add(mAllTv);

        mIndicatorTextVIews.add(mThisMonthLineTv);
        mIndicatorTextVIews.add(mThisYearLineTv);
        mIndicatorTextVIews.add(mAllLineTv);

        for(int i = 0; i < viewLength; i++){
            mViewList.add(new MonUseEleBarView(mContext));
        }
        mViewPagerAdapter = new ViewPagerAdapter(mViewList);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Selecting page 0 and highlighting tab 0 together keeps the tab row matched to the pager
        // from the start.
        mViewPager.setCurrentItem(0);
        setButtonBackground(0);
    }

    /**
     * 日 周 月
     */
    public void addDayAndMonthView(){
        // Three pages for the maximum-demand device: today, week and month; the year and all tabs
        // are not in either list.
        mViewList = new ArrayList<>();
        int viewLength = 3;
        for(int i = 0; i < viewLength; i++){
            mViewList.add(new MonUseEleBarView(mContext));
        }
        mViewPagerAdapter = new ViewPagerAdapter(mViewList);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setCurrentItem(0);
        mTextViews = new ArrayList<>();
        mTextViews.add(mTodayTv);
        mTextViews.add(mWeekTv);
        mTextViews.add(mThisMonthTv);
        mIndicatorTextVIews = new ArrayList<>();
        mIndicatorTextVIews.add(mTodayLineTv);
        mIndicatorTextVIews.add(mWeekLineTv);
        mIndicatorTextVIews.add(mThisMonthLineTv);
        setButtonBackground(0);
    }

    /**
     * 日 周 月 年
     */
    public void addDMYView(){
        // Four pages for the direct-current meter: today, week, month and year; the all tab is not
        // in the lists.
        mViewList = new ArrayList<>();
        int viewLength = 4;
        for(int i = 0; i < viewLength; i++){
            mViewList.add(new MonUseEleBarView(mContext));
        }
        mViewPagerAdapter = new ViewPagerAdapter(mViewList);
        mViewPager.setAdapter(mViewPagerAdapter);
        mTextViews = new ArrayList<>();
        mTextViews.add(mTodayTv);
        mTextViews.add(mWeekTv);
        mTextViews.add(mThisMonthTv);
        mTextViews.add(mThisYearTv);
        mIndicatorTextVIews = new ArrayList<>();
        mIndicatorTextVIews.add(mTodayLineTv);
        mIndicatorTextVIews.add(mWeekLineTv);
        mIndicatorTextVIews.add(mThisMonthLineTv);
        mIndicatorTextVIews.add(mThisYearLineTv);
        setButtonBackground(0);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Click listeners are replaced on each call, but a new page-change listener is added each
     * time, so repeated calls stack page listeners.
     */
    public void setListener(){
        mPortraitScreenIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mScreenActvity.finish();
            }
        });

        mAllTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf looks up the tab's current page; for example, the all tab is page 4 when
                // the week page is present and page 3 without it.
                setButtonBackground(mTextViews.indexOf(mAllTv));
                mViewPager.setCurrentItem(mTextViews.indexOf(mAllTv));
            }
        });
        mTodayTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonBackground(mTextViews.indexOf(mTodayTv));
                mViewPager.setCurrentItem(mTextViews.indexOf(mTodayTv));
            }
        });
        mWeekTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonBackground(mTextViews.indexOf(mWeekTv));
                mViewPager.setCurrentItem(mTextViews.indexOf(mWeekTv));
            }
        });
        mThisMonthTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonBackground(mTextViews.indexOf(mThisMonthTv));
                mViewPager.setCurrentItem(mTextViews.indexOf(mThisMonthTv));
            }
        });
        mThisYearTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonBackground(mTextViews.indexOf(mThisYearTv));
                mViewPager.setCurrentItem(mTextViews.indexOf(mThisYearTv));
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab row in step when the user swipes rather than taps.
                setButtonBackground(position);
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds year[-MM][-DD], zero-padding one-digit values and skipping any part that is 0; for
     * example, month 5 with day 0 gives the year followed by -05.
     */
    private String setDateModle(int year, int month, int day){
        StringBuffer sb = new StringBuffer();
        sb.append(year);
        if (month != 0) {
            if(month < 10){
                sb.append("-").append(0).append(month);
            }else{
                sb.append("-").append(month);
            }
        }
        if(day != 0){
            if(day < 10){
                sb.append("-").append(0).append(day);
            }else{
                sb.append("-").append(day);
            }
        }
        return sb.toString();
    }


    /**
     * Shows the tab at selectIndex in black with its underline visible, and greys every other tab
     * with its underline gone; an index outside the list, such as -1, leaves every tab grey with
     * no underline.
     */
    protected void setButtonBackground(int selectIndex) {
        for (int i = 0; i < mTextViews.size(); i++) {
            TextView textView = mTextViews.get(i);
            TextView indicatorText = mIndicatorTextVIews.get(i);
            if (i == selectIndex) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
                indicatorText.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_text_color));
                indicatorText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Labels each page with its tab's text and asks it to load, taking the group number from the
     * page index. A page builder must have run first, and devId must be a numeric string, since
     * Integer.parseInt throws otherwise.
     */
    public void downloadData(int sn, String devId, String date, int sumType) {
        for (int i = 0; i < mViewList.size(); i++) {
            MonUseEleBarView barView = (MonUseEleBarView) mViewList.get(i);
            barView.setIndicator(mTextViews.get(i).getText().toString());
            if (sumType == 0) {
                // Device ids other than 1 and 2 end with an all page; with five pages the groups
                // come out as 1, 4, 2, 3, and then 0 for all.
                if (Integer.parseInt(devId) != 1 && Integer.parseInt(devId) != 2) {
                    // 本日 本周。。。
                    int changeGroupId = changeGroupId(i);
                    // Every page but the last is a period page; the last page is all and loads
                    // with group 0.
                    if (i < mViewList.size() - 1) {
                        barView.loadData(sn, devId, changeGroupId, date);
                    } else {
                        // 全部 无group参数
                        barView.loadData(sn, devId, 0, date);
                    }
                } else {
                    // 直流电表 最大需量无全部
                    barView.loadData(sn, devId, changeGroupId(i), date);
                }
            } else {
                // Other sum types use group i + 1 with the matching mDateList entry; in the
                // four-page layout, day, month and year get groups 1, 2 and 3 with the day, month
                // and year strings, and all gets 0 with an empty string.
                if (i < mViewList.size() - 1) {
                    barView.loadData(sn, devId, i + 1, date, mDateList.get(i));
                } else {
                    // 全部 无group参数
                    barView.loadData(sn, devId, 0, date, "");
                }
            }
        }
    }


    /**
     * Period 0 with device 1 gives day, week, month and year; device 2 gives day, week and month;
     * other devices get all five pages. Any other period drops the week tab. Hidden tabs are set
     * to GONE and are not made visible again here, and the method finishes by wiring the
     * listeners.
     */
    public void initChartData(int periodValue, int sn, String devId) {
        if (periodValue == 0) {
            if (Integer.parseInt(devId) == 1) {
                // 直流
                mAllTv.setVisibility(View.GONE);
                mAllLineTv.setVisibility(View.GONE);
                addDMYView();
            } else if (Integer.parseInt(devId) == 2) {
                // 最大需量
                mAllTv.setVisibility(View.GONE);
                mAllLineTv.setVisibility(View.GONE);
                mThisYearTv.setVisibility(View.GONE);
                mThisYearLineTv.setVisibility(View.GONE);
                addDayAndMonthView();
            } else {
                addAllView(0);
            }
        } else {
            mWeekTv.setVisibility(View.GONE);
            mWeekLineTv.setVisibility(View.GONE);
            addAllView(1);
        }
        setListener();
    }

    // 页面下标转换为group参数，其余下标不变
    public int changeGroupId(int out) {
        // Page index 0 becomes group 1 and index 1 becomes group 4; 2 and 3 pass through
        // unchanged, so month and year keep their page index as the group.
        if (out == 0) {
            // 本日
            out = 1;
        } else if(out == 1){
            // 本周
            out = 4;
        }
        return out;
    }
}
