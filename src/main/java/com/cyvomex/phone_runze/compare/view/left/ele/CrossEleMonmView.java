/*
 * Shows a single month-comparison chart page in landscape, reusing the cross electricity layout
 * with the year tab and its picker icon hidden. initView finds and hides the views, initData
 * creates the one MonEleMonmView page, and initListener wires the portrait icon, the tabs and the
 * month picker icon. The month picker opens a TimeSelectDialog in mode 2 with this view as its
 * LoadInterface. The two-string loadData passes the chosen start and end on to the chart page,
 * while the other loadData overloads do nothing.
 */
package com.cyvomex.phone_runze.compare.view.left.ele;

import android.app.Dialog;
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
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.compare.view.left.ele.mon.MonEleMonmView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CrossEleMonmView extends BaseRelativeLayout implements LoadInterface{

    private ImageView mPortraitScreenIv;
    private ViewPager mViewPager;
    private List<View> mViewList;
    private ViewPagerAdapter mViewPagerAdapter;
    private TextView mThisMonthTv;
    private TextView mThisYearTv;

    private HorizontalScreenActvity mScreenActvity;
    private List<TextView> mTextViews;
    private Dialog dialog;
    /**
     * The only page; it is created in initData, so onPause and the two-string loadData need
     * initData to have run first.
     */
    private MonEleMonmView mMonEleMonmView;

    public CrossEleMonmView(Context context) {
        super(context);
    }

    public CrossEleMonmView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initView() {
        // The cast requires the context to be a HorizontalScreenActvity.
        mScreenActvity = (HorizontalScreenActvity) mContext;
        LayoutInflater.from(mContext).inflate(R.layout.view_cross_use_ele_layout, this);
        mPortraitScreenIv = (ImageView) findViewById(R.id.portrait_screen_iv);
        mViewPager = findViewById(R.id.cross_use_ele_vp);
        mThisMonthTv = (TextView) findViewById(R.id.cross_ele_this_month_tv);
        mThisYearTv = (TextView) findViewById(R.id.cross_ele_this_year_tv);

        // Hiding the year tab and its picker icon leaves the month tab as the only visible tab.
        findViewById(R.id.image_cross_ele_this_year).setVisibility(GONE);
        mThisYearTv.setVisibility(GONE);
    }


    @Override
    public void initData() {
        mViewList = new ArrayList<>();
        mMonEleMonmView = new MonEleMonmView(mContext);
        mViewList.add(mMonEleMonmView);

        mViewPagerAdapter = new ViewPagerAdapter(mViewList);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setCurrentItem(0);
        mTextViews = new ArrayList<>();
        mTextViews.add(mThisMonthTv);
        mTextViews.add(mThisYearTv);

    }

    // 暂停
    public void onPause(){
        // Passes the pause on to the chart page.
        mMonEleMonmView.onPause();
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
        mThisMonthTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month tab selects page 0, which holds the single chart page.
                mViewPager.setCurrentItem(0);
            }
        });
        mThisYearTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        findViewById(R.id.image_cross_ele_this_month).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 月 传参2
                new TimeSelectDialog(mContext, R.style.NoTitleDialog, CrossEleMonmView.this, 2).show();
            }
        });
    }

    /**
     * 月 年 日期选择器确定按钮回调
     */
    @Override
    public void loadData(String queryTime) {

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
        // The only overload that acts: it forwards the month range chosen in the picker to the
        // chart page.
        mMonEleMonmView.loadData(startTime, endTime);
    }
}
