/*
 * Shows a two-page ViewPager inside HorizontalScreenActvity: page 0 is the yearly YearWatYonyView
 * and page 1 the monthly MonWatYonyView, with two text tabs and two picker icons above them.
 * initView must run before initData, which uses mViewPager, and initData before initListener,
 * which uses mTextViews and the page views. Tab clicks and swipes both go through
 * setButtonBackground, which recolours the tabs and shows only the picker icon of the current
 * page. Picker dialogs get this view as their LoadInterface; the (year, month) overload forwards
 * to the monthly page and the (selectDate) overload to the yearly page, while the other two
 * overloads do nothing.
 */
package com.cyvomex.phone_runze.compare.view.left.wat;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.compare.activity.HorizontalScreenActvity;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectYearDialog;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.compare.view.left.wat.mon.MonWatYonyView;
import com.cyvomex.phone_runze.compare.view.left.wat.year.YearWatYonyView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CrossWatYonyView extends BaseRelativeLayout implements LoadInterface{
    private ViewPagerAdapter mViewPagerAdapter;
    private List<View> mViewList;
    private ViewPager mViewPager;
    private List<TextView> mTextViews;
    private MonWatYonyView mMonUseEleView;
    private YearWatYonyView mYearUseEleView;
    private TextView mThisMonthTv;
    private TextView mThisYearTv;
    private ImageView mPortraitScreenIv;
    private HorizontalScreenActvity mScreenActvity;

    public CrossWatYonyView(Context context) {
        super(context);
    }

    public CrossWatYonyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        // The hosting Context must be a HorizontalScreenActvity, otherwise this cast throws
        // ClassCastException; the reference is kept so the portrait button can finish that
        // activity.
        mScreenActvity = (HorizontalScreenActvity)mContext;
        LayoutInflater.from(mContext).inflate(R.layout.view_cross_use_wat_layout,this);
        mPortraitScreenIv = (ImageView)findViewById(R.id.portrait_screen_iv);
        mViewPager = (ViewPager)findViewById(R.id.cross_use_ele_vp);
        mThisMonthTv = (TextView)findViewById(R.id.cross_ele_this_month_tv);
        mThisYearTv = (TextView)findViewById(R.id.cross_ele_this_year_tv);
    }

    @Override
    public void initData() {
        mViewList = new ArrayList<>();
        // Page order is fixed here: index 0 is the yearly view and index 1 the monthly one, so
        // every setCurrentItem and setButtonBackground call below uses 0 for year and 1 for month.
        mMonUseEleView = new MonWatYonyView(mContext);
        mYearUseEleView = new YearWatYonyView(mContext);
        mViewList.add(mYearUseEleView);
        mViewList.add(mMonUseEleView);
        mViewPagerAdapter = new ViewPagerAdapter(mViewList);
        mViewPager.setAdapter(mViewPagerAdapter);
        // The pager opens on the monthly page.
        mViewPager.setCurrentItem(1);
        // The tab list is in the reverse order of the pages (month tab first, year tab second);
        // setButtonBackground relies on this reversal to colour the right tab.
        mTextViews = new ArrayList<>();
        mTextViews.add(mThisMonthTv);
        mTextViews.add(mThisYearTv);
    }
    /**
     * Forwards the pause to both pages; calling it before initData has created them throws
     * NullPointerException.
     */
    public void onPause(){
        mMonUseEleView.onPause();
        mYearUseEleView.onPause();
    }
    @Override
    public void initListener() {
        mPortraitScreenIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves this screen by finishing the host activity; System.gc() only asks the VM
                // for a collection and does not force one.
                mScreenActvity.finish();
                System.gc();
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe takes the same path as a tab click, so the tab colours and the visible
                // picker icon follow the page whichever way it changed.
                setButtonBackground(position);
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mThisMonthTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonBackground(1);
                mViewPager.setCurrentItem(1);
            }
        });

        mThisYearTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonBackground(0);
                mViewPager.setCurrentItem(0);
            }
        });

        findViewById(R.id.image_cross_ele_this_year).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year picker receives this view as its callback target, and the year-picker
                // icon is visible only while page 0 is shown.
                TimeSelectYearDialog dialog = new TimeSelectYearDialog(mContext,R.style.NoTitleDialog,CrossWatYonyView.this);
                dialog.show();
            }
        });
        findViewById(R.id.image_cross_ele_this_month).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month picker also receives this view; its icon is visible only while page 1
                // is shown.
                TimeSelectDialog dialog = new TimeSelectDialog(mContext,R.style.NoTitleDialog,CrossWatYonyView.this,2);
                dialog.show();
            }
        });

    }
    /**
     * Tab at index item turns grey and the other turns light green; because the tab list is
     * reversed against the pages, item 1 (month page) greys the year tab at index 1 and greens the
     * month tab at index 0, so the label of the shown page is green. An item outside 0 and 1 turns
     * both tabs green.
     */
    protected void setButtonBackground(int item) {
        for (int i = 0; i < mTextViews.size(); i++) {//列表
            TextView tv = mTextViews.get(i);
            if (i != item) {//不是点击的
                tv.setTextColor(getResources().getColor(R.color.light_green_color));
            } else {
                tv.setTextColor(getResources().getColor(R.color.light_grey_text_color));
            }
        }
        // Page 0 shows only the year picker icon; any other value falls into the else branch and
        // shows only the month picker icon.
        if(item == 0){
            findViewById(R.id.image_cross_ele_this_year).setVisibility(View.VISIBLE);
            findViewById(R.id.image_cross_ele_this_month).setVisibility(View.GONE);
        }else{
            findViewById(R.id.image_cross_ele_this_year).setVisibility(View.GONE);
            findViewById(R.id.image_cross_ele_this_month).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData(int startYear, int endYear, int p) {

    }

    @Override
    public void loadData(String year, String month) {
        // A year and month picked in a dialog reach the monthly page, which reloads its data.
        mMonUseEleView.loadData(year, month);
    }

    @Override
    public void loadData(String string, String selectTime, String previousMonthTime) {

    }

    @Override
    public void loadData(String selectDate) {
        // A single selected date reaches the yearly page.
        mYearUseEleView.loadData(selectDate);
    }
}
