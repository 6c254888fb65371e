/*
 * Home-page card with three CustomBarView pages in a ViewPager (day, month and year), each
 * requesting statistics for the current date while the view is being set up. Three tab labels and
 * a sliding underline image follow the selected page. Taps and swipes both end in setCurrentItem
 * and setTextColor. The pages call back into closePullToRefresh and setViewPageHeight, so the
 * pager's height follows the selected page's entry count. refreshData sends the three requests
 * again with the dates captured in initView.
 */
package com.cyvomex.phone_runze.index.view.summary.barchart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.index.view.summary.PandectView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-仪表用能统计
 */
public class MeterBarChartView extends BaseRelativeLayout{
    /**
     * Pages in day, month, year order; a page's index here matches its tab index and currIndex.
     */
    private List<View> mListViews;
    private ImageView mTabLineIv;
    private TextView mBarLeftIv, mBarCenterIv, mBarRightIv;
    private ViewPager mUseElectBarVp;
    /**
     * Holds the three tab labels in the same order as the pages.
     */
    private List<TextView> mTextViews;
    private CustomBarView mDayBarView, mMonthBarView, mYearBarView;
    /**
     * Parent whose pull-to-refresh is closed when a page finishes loading; it is null with the
     * attribute-set constructor.
     */
    private PandectView mPandectView;
    private int currIndex = 0;// 当前页卡编号
    private int offset = 0;// 动画图片偏移量
    private int bmpW;// 动画图片宽度
    /**
     * Passed with "4" to TipUtil.toEnergyStructActivity; nothing here changes it.
     */
    private int edtId = 1;
    /**
     * Captured once in initView, so refreshData keeps requesting the same date as the first load.
     */
    private String year, month, day;

    public MeterBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeterBarChartView(Context context, PandectView pandectView) {
        super(context);
        mPandectView = pandectView;
    }

    /**
     * Called by each child page after a request succeeds or fails.
     */
    public void closePullToRefresh() {
        if (mPandectView != null) {
            mPandectView.closePullToRefresh();
        }
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_use_elect_bar_layout, this);// 导入布局
        mUseElectBarVp = (ViewPager) findViewById(R.id.use_elect_bar_vp);
        mTabLineIv = (ImageView) findViewById(R.id.image_tab_line_iv);// 动画图片
        TextView mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        IconFontTextView icon_title = (IconFontTextView) findViewById(R.id.icon_title);
        icon_title.setDrawabelValue(mContext.getString(R.string.icon_overall_meter));
        icon_title.setTextColor(ContextCompat.getColor(mContext, R.color.overall_meter_color));
        mListViews = new ArrayList<View>();
        mTvTitleName.setText("仪表用能统计");

        // Stored as strings and parsed back with Integer.valueOf wherever a formatted date is
        // needed.
        year = CyvoMexUtil.getCurrentYear() + "";
        month = CyvoMexUtil.getCurrentMonth() + "";
        day = CyvoMexUtil.getCurrentDay() + "";
        // Position 0 makes this page resize the pager when its data arrives.
        mDayBarView = new CustomBarView(mContext, this, 0);
        String date = CyvoMexUtil.changeFormat(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
        // The second argument is 1 for the day page, 2 for month and 3 for year; all three pages
        // pass 1 and 4 for the last two.
        mDayBarView.loadData(date, 1, 1, 4);
        mListViews.add(mDayBarView);

        mMonthBarView = new CustomBarView(mContext, this, 1);
        String date1 = CyvoMexUtil.changeFormat(Integer.valueOf(year), Integer.valueOf(month));
        mMonthBarView.loadData(date1, 2, 1, 4);
        mListViews.add(mMonthBarView);

        mYearBarView = new CustomBarView(mContext, this, 2);
        String date2 = year + "";
        mYearBarView.loadData(date2, 3, 1, 4);
        mListViews.add(mYearBarView);

        mTextViews = new ArrayList<TextView>();
        mBarLeftIv = (TextView) findViewById(R.id.use_elect_bar_left_iv);
        mBarCenterIv = (TextView) findViewById(R.id.use_elect_bar_center_iv);
        mBarRightIv = (TextView) findViewById(R.id.use_elect_bar_right_iv);
        mTextViews.add(mBarLeftIv);
        mTextViews.add(mBarCenterIv);
        mTextViews.add(mBarRightIv);

        mTabLineIv.setVisibility(View.VISIBLE);
        // Must run before the listener is created, because the listener's step field reads offset
        // and bmpW when it is constructed.
        initTabLineWidth();
        mUseElectBarVp.setAdapter(new ViewPagerAdapter(mListViews));
        mUseElectBarVp.setCurrentItem(0);
        mUseElectBarVp.addOnPageChangeListener(new MyOnPageChangeListener());// 页面变化时的监听器
    }

    @Override
    public void initListener() {
        findViewById(R.id.ll_see_more).setOnClickListener(//查看更多
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the energy structure screen with edtId and "4".
                        TipUtil.toEnergyStructActivity(v.getContext(),
                                edtId, "4");
                    }
                });
        // 导航栏点击事件：可以直接点击导航栏跳转到对应页面
        mBarLeftIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sets the page and colours its tab; a page change also runs
                // onPageSelected.
                mUseElectBarVp.setCurrentItem(0);
                setTextColor(mBarLeftIv);
            }
        });
        mBarCenterIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mUseElectBarVp.setCurrentItem(1);
                setTextColor(mBarCenterIv);
            }
        });
        mBarRightIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mUseElectBarVp.setCurrentItem(2);
                setTextColor(mBarRightIv);
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 动态改变该TextView字体颜色
     *
     * @param textView 该TextView
     */
    public void setTextColor(TextView textView) {
        // Labels are compared by reference: the matching one turns green and the other two take
        // the deep text colour.
        for (int i = 0; i < mTextViews.size(); i++) {
            if (textView == mTextViews.get(i)) {
                mTextViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.circle_green_color));
            } else {
                mTextViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
            }
        }
    }

    /**
     * 初始化动画
     */
    private void initTabLineWidth() {
        // The cast requires mContext to be an Activity; any other context throws
        // ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // On a 1080-pixel-wide screen, bmpW is 360, offset is (360 - 360) / 2 = 0, and one page
        // step of the underline is 360 pixels.
        bmpW = dm.widthPixels / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bmpW, ScreenUtil.dip2px(mContext, 2));
        mTabLineIv.setLayoutParams(params);
        offset = (dm.widthPixels / 3 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);// 将动画图片移动到初始位置
        mTabLineIv.setImageMatrix(matrix);
    }

    /**
     * 根据设备数量决定柱形图高度
     */
    public void setViewPageHeight(int count) {
        // 45dp per row below six rows, so 3 rows give 135dp and 0 rows give 0; six or more are
        // capped at 225dp, the height of the five bars CustomBarView draws.
        if (count < 6) {
            mUseElectBarVp.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    ScreenUtil.dip2px(mContext, 45 * count)));
        } else {
            mUseElectBarVp.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    ScreenUtil.dip2px(mContext, 225)));
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // The pages exist only after initView, so refreshing earlier sends nothing.
        if (mDayBarView != null) {
            String date = CyvoMexUtil.changeFormat(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
            mDayBarView.loadData(date, 1, 1, 4);
        }
        if (mMonthBarView != null) {
            String date1 = CyvoMexUtil.changeFormat(Integer.valueOf(year), Integer.valueOf(month));
            mMonthBarView.loadData(date1, 2, 1, 4);
        }
        if (mYearBarView != null) {
            String date2 = year + "";
            mYearBarView.loadData(date2, 3, 1, 4);
        }
    }

    /**
     * 页卡切换监听器
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Evaluated once, when the listener is constructed in initView.
         */
        int one = offset * 2 + bmpW;// 移动一页偏移量

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Slides from the old tab to the new one: with one = 360, going from page 0 to page 2
            // moves the underline from 0 to 720 pixels.
            Animation animation = new TranslateAnimation(one * currIndex, one * arg0, 0, 0);// 平移动画
            // Updated only after the animation's start point has been read from it.
            currIndex = arg0;
            animation.setFillAfter(true);// 动画终止时停留在最后一帧
            animation.setDuration(200);// 动画持续时间
            mTabLineIv.startAnimation(animation);// 开始动画
            mUseElectBarVp.setCurrentItem(currIndex);
            setTextColor(mTextViews.get(currIndex));
            // Resizes the pager to the selected page's full entry count, read from that page's
            // stored data.
            setViewPageHeight(((CustomBarView) mListViews.get(arg0)).getCount());
        }
    }

}
