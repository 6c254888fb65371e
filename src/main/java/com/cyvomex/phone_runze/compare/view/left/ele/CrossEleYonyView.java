/*
 * Shows year-over-year electricity charts in landscape on two pager pages, with the year chart at
 * index 0 and the month chart at index 1, starting on the month page. Tab taps and page swipes
 * both go through setButtonBackground, which recolours the two tabs and shows only the picker icon
 * for the current page. The year icon opens TimeSelectYearDialog and the month icon opens
 * TimeSelectDialog in mode 2, both with this view as LoadInterface. The one-string loadData feeds
 * the year page, and the two-string loadData feeds the month page.
 */
package com.cyvomex.phone_runze.compare.view.left.ele;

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
import com.cyvomex.phone_runze.compare.view.left.ele.mon.MonEleYonyView;
import com.cyvomex.phone_runze.compare.view.left.ele.year.YearEleYonyView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CrossEleYonyView extends BaseRelativeLayout implements LoadInterface {

    private ImageView mPortraitScreenIv;
    private ViewPager mViewPager;
    private List<View> mViewList;
    private ViewPagerAdapter mViewPagerAdapter;
    private TextView mThisMonthTv;
    private TextView mThisYearTv;

    private HorizontalScreenActvity mScreenActvity;
    /**
     * Holds the month tab at index 0 and the year tab at index 1, the reverse of page order.
     */
    private List<TextView> mTextViews;
    private MonEleYonyView mMonUseEleView;
    private YearEleYonyView mYearUseEleView;

    public CrossEleYonyView(Context context) {
        super(context);
    }

    public CrossEleYonyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initView() {
        mScreenActvity = (HorizontalScreenActvity) mContext;
        LayoutInflater.from(mContext).inflate(R.layout.view_cross_use_ele_layout, this);
        mPortraitScreenIv = (ImageView) findViewById(R.id.portrait_screen_iv);
        mViewPager = findViewById(R.id.cross_use_ele_vp);
        mThisMonthTv = (TextView) findViewById(R.id.cross_ele_this_month_tv);
        mThisYearTv = (TextView) findViewById(R.id.cross_ele_this_year_tv);
    }


    @Override
    public void initData() {
        mViewList = new ArrayList<>();
        mMonUseEleView = new MonEleYonyView(mContext);
        mYearUseEleView = new YearEleYonyView(mContext);
        mViewList.add(mYearUseEleView);
        mViewList.add(mMonUseEleView);
        mViewPagerAdapter = new ViewPagerAdapter(mViewList);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Opens on the month page, which sits at index 1.
        mViewPager.setCurrentItem(1);
        mTextViews = new ArrayList<>();
        mTextViews.add(mThisMonthTv);
        mTextViews.add(mThisYearTv);

    }

    // 暂停
    public void onPause(){
        // Pauses both chart pages.
        mMonUseEleView.onPause();
        mYearUseEleView.onPause();
    }

    @Override
    public void initListener() {
        mPortraitScreenIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving landscape closes the host activity and then asks the runtime for a
                // garbage collection.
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
                // The month tab selects page 1, where initData placed the month view.
                setButtonBackground(1);
                mViewPager.setCurrentItem(1);
            }
        });
        mThisYearTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year tab selects page 0, where initData placed the year view.
                setButtonBackground(0);
                mViewPager.setCurrentItem(0);
            }
        });

        // 年
        findViewById(R.id.image_cross_ele_this_year).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeSelectYearDialog dialog = new TimeSelectYearDialog(mContext, R.style.NoTitleDialog, CrossEleYonyView.this);
                dialog.show();
            }
        });

        findViewById(R.id.image_cross_ele_this_month).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 年-月,传参2
                TimeSelectDialog dialog = new TimeSelectDialog(mContext, R.style.NoTitleDialog, CrossEleYonyView.this, 2);
                dialog.show();
            }
        });
    }

    /**
     * selectIndex is a page index. Because mTextViews lists the tabs in reverse page order, the
     * tab at the other list index is the tab for that page and turns green, while the tab at the
     * same index turns grey. For example, page 1 (month) makes the month tab at list index 0 green
     * and the year tab at index 1 grey.
     */
    protected void setButtonBackground(int selectIndex) {
        for (int i = 0; i < mTextViews.size(); i++) {
            TextView textView = mTextViews.get(i);
            if (i != selectIndex) {
                textView.setTextColor(getResources().getColor(R.color.light_green_color));
            } else {
                textView.setTextColor(getResources().getColor(R.color.light_grey_text_color));
            }
        }
        // Page 0 is the year chart, so only the year picker icon shows; any other index shows only
        // the month picker icon.
        if(selectIndex == 0){
            findViewById(R.id.image_cross_ele_this_year).setVisibility(View.VISIBLE);
            findViewById(R.id.image_cross_ele_this_month).setVisibility(View.GONE);
        }else{
            findViewById(R.id.image_cross_ele_this_year).setVisibility(View.GONE);
            findViewById(R.id.image_cross_ele_this_month).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 月 年 日期选择器确定按钮回调
     */
    @Override
    public void loadData(String queryTime) {
        // A single query time goes to the year page.
        mYearUseEleView.loadData(queryTime);
    }

    /**
     * 日 月 年
     */
    @Override
    public void loadData(int year, int month, int day) {

    }

    /**
     * 年日开始 年日结束
     */
    @Override
    public void loadData(String startTime, String endTiem, String unKnown) {

    }

    /**
     * 月 月开始 月结束
     */
    @Override
    public void loadData(String startTime, String endTime) {
        // The start and end from the month picker go to the month page.
        mMonUseEleView.loadData(startTime, endTime);
    }
}
