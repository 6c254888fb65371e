/*
 * A four-page comparison screen: a ViewPager of chart views, with a row of four tab labels, a
 * sliding underline image and four indicator checkboxes that follow the selected page. initView
 * inflates the layout, finds the views, sizes the underline to a quarter of the display width,
 * then builds the pages and adapter and attaches the page-change listener. initListener uses the
 * tab containers found in initView, so initView must have run first. Tab clicks only move the
 * pager; the listener's onPageSelected then moves the line, recolours the labels and checks the
 * matching point.
 */
package com.cyvomex.phone_runze.index.view.compare.elect;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.index.activity.CyvoMexMainActivity;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.index.view.compare.elect.view.CompareBarChartView;
import com.cyvomex.phone_runze.index.view.compare.elect.view.CompareMonmView;
import com.cyvomex.phone_runze.index.view.compare.elect.view.CompareSeniorView;
import com.cyvomex.phone_runze.index.view.compare.elect.view.CompareYonyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 对比: 电量对比
 */

public class CompareElectView extends BaseRelativeLayout {

    /**
     * Tab containers whose clicks select pages 0 to 3, in the order listed here.
     */
    private LinearLayout mTabBarChartLl;
    private LinearLayout mTabYonyLl;
    private LinearLayout mTabMonmLl;
    private TextView mTabBarChartTv;
    private TextView mTabYonyTv;
    private TextView mTabMonmTv;

    /**
     * Tab labels by page index; topButtonClick colours entry i when page i is selected, so the
     * order must match the pager.
     */
    private List<TextView> mTextViews;

    private LinearLayout mTabHighLl;
    private TextView mTabHighTv;

    /**
     * Underline under the tabs, moved by a TranslateAnimation on each page change.
     */
    private ImageView mTabLineIv;
    /**
     * 页卡总数
     **/
    private static final int PAGE_COUNT = 4;
    /**
     * 页卡切换时,页卡标题的偏移量
     **/
    private int offset = 0;
    /**
     * 页卡标题,横线图片宽度
     **/
    private int bmpW;
    /**
     * 当前页卡位置
     **/
    private int currIndex = 0;

    /**
     * 页卡指示点
     */
    private CheckBox mPointFirstCb;
    private CheckBox mPointSecondCb;
    private CheckBox mPointThirdCb;
    private CheckBox mPointFourCb;

    /**
     * Indicator points by page index; onPageSelected calls get(page), so this must hold one entry
     * per page.
     */
    private List<CheckBox> mCheckBoxes;

    private ViewPager mPageVp;

    private CompareBarChartView mCompareChartView;
    private CompareMonmView mMonmChartView;
    private CompareYonyView mYonyChartView;
    private CompareSeniorView mSeniorView;

    /**
     * Pages in adapter order; a page's position here is the index that the tabs, labels and points
     * use.
     */
    private List<View> mViewList;
    private ViewPagerAdapter mViewPagerAdapter;

    private CyvoMexMainActivity mMainActivity;

    public CompareElectView(Context context) {
        super(context);
    }

    public CompareElectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {

        // The hosting context must be a CyvoMexMainActivity or this cast throws. It runs first
        // because initTabLineWidth reads the window metrics through mMainActivity.
        mMainActivity= (CyvoMexMainActivity) mContext;

        // Inflating with this as the root attaches the children here, so the findViewById calls
        // below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.view_contrast_elect_layout, this);

        mTabBarChartTv = (TextView) findViewById(R.id.id_barchart_tv);
        mTabYonyTv = (TextView) findViewById(R.id.id_yony_tv);
        mTabMonmTv = (TextView) findViewById(R.id.id_monm_tv);
        mTabHighTv = (TextView) findViewById(R.id.id_high_tv);

        mPointFirstCb = (CheckBox) findViewById(R.id.overview_point_first_cb);
        mPointSecondCb = (CheckBox) findViewById(R.id.overview_point_second_cb);
        mPointThirdCb = (CheckBox) findViewById(R.id.overview_point_third_cb);
        mPointFourCb= (CheckBox) findViewById(R.id.overview_point_four_cb);

        mCheckBoxes = new ArrayList<>();
        mCheckBoxes.add(mPointFirstCb);
        mCheckBoxes.add(mPointSecondCb);
        mCheckBoxes.add(mPointThirdCb);
        mCheckBoxes.add(mPointFourCb);

        mTextViews = new ArrayList<>();
        mTextViews.add(mTabBarChartTv);
        mTextViews.add(mTabYonyTv);
        mTextViews.add(mTabMonmTv);
        mTextViews.add(mTabHighTv);

        mTabBarChartLl = (LinearLayout) findViewById(R.id.id_tab_barchart_ll);
        mTabYonyLl = (LinearLayout) findViewById(R.id.id_tab_yony_ll);
        mTabMonmLl = (LinearLayout) findViewById(R.id.id_tab_monm_ll);
        mTabHighLl= (LinearLayout) findViewById(R.id.id_tab_high_ll);

        mTabLineIv = (ImageView) findViewById(R.id.id_tab_line_iv);

        mPageVp = (ViewPager) findViewById(R.id.id_page_vp);

        // Must run before init, because the page-change listener created there reads offset and
        // bmpW only once, when it is constructed.
        initTabLineWidth();

        init();
    }

    @Override
    public void initListener() {

        mTabBarChartLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only changes the page; labels, line and points are updated through the
                // listener's onPageSelected.
                mPageVp.setCurrentItem(0);
            }
        });

        mTabYonyLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageVp.setCurrentItem(1);
            }
        });

        mTabMonmLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageVp.setCurrentItem(2);
            }
        });

        mTabHighLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageVp.setCurrentItem(3);
            }
        });
    }

    /**
     * Left empty, so no data is passed to the pages from here.
     */
    @Override
    public void initData() {

    }

    private void init() {
        mCompareChartView = new CompareBarChartView(mContext,1);
        mMonmChartView = new CompareMonmView(mContext,1);

        mYonyChartView = new CompareYonyView(mContext,1);

        mSeniorView =new CompareSeniorView(mContext);


        mViewList = new ArrayList<>();
        mViewList.add(mCompareChartView);
        mViewList.add(mMonmChartView);
        mViewList.add(mYonyChartView);
        mViewList.add(mSeniorView);

        // The adapter takes the page list; its order fixes each page's index.
        mViewPagerAdapter = new ViewPagerAdapter(mViewList);


        mPageVp.setAdapter(mViewPagerAdapter);
        // Set before the listener is added, so onPageSelected does not run for the first page and
        // the starting label colours and point come from the layout.
        mPageVp.setCurrentItem(0);
        mPageVp.addOnPageChangeListener(new MyOnPageChangeListener());

    }

    private void initTabLineWidth() {
        DisplayMetrics dm = new DisplayMetrics();

        // Uses the full display width, not the width of this view.
        mMainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: a 1080 px wide display gives 1080 / 4 = 270 px per tab.
        bmpW = dm.widthPixels / PAGE_COUNT;

        mTabLineIv.setLayoutParams(new LinearLayout.LayoutParams(bmpW, LinearLayout.LayoutParams.WRAP_CONTENT));

        // bmpW is the same quotient, so this is always 0 here; it would centre a line narrower
        // than one tab slot.
        offset = (dm.widthPixels / PAGE_COUNT - bmpW) / 2;
        Matrix matrix = new Matrix();
        // Moves the drawn image right by offset inside the ImageView; with offset 0 it does not
        // move.
        matrix.postTranslate(offset, 0);
        mTabLineIv.setImageMatrix(matrix);
    }

    /**
     * Keeps the underline, the label colours and the indicator points in step with the selected
     * page.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * 页卡1 -> 页卡2 偏移量
         **/
        private int one = offset * 2 + bmpW;

        @Override
        public void onPageScrollStateChanged(int arg0) {}

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {}

        @Override
        public void onPageSelected(int arg0) {
            // Animates from the old tab's x to the new one, for example from 270 * 0 = 0 to 270 *
            // 2 = 540 when moving to page 2. currIndex is updated only after it has been read as
            // the start point.
            Animation animation = new TranslateAnimation(one * currIndex, one * arg0, 0, 0);
            currIndex = arg0;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(200);
            mTabLineIv.startAnimation(animation);
            topButtonClick(arg0);
            // Throws for an index of 4 or more, so PAGE_COUNT and the lists must stay the same
            // size.
            showPointNum(mCheckBoxes.get(arg0));

            //强制viewpager进行刷新
            mPageVp.setCurrentItem(currIndex);
        }
    }

    /**
     * id is a page index, not a view id: label id turns green (0xff20b11d) and every other label
     * turns white. An index outside the list leaves all labels white.
     */
    protected void topButtonClick(int id) {
        for (int i = 0; i < mTextViews.size(); i++) {
            TextView textView = mTextViews.get(i);
            if (i == id) {
                textView.setTextColor(0xff20b11d);
            } else {
                textView.setTextColor(0xffffffff);

            }


        }
    }
    /**
     * Compares by reference, so a checkbox that is not in mCheckBoxes leaves every point
     * unchecked.
     */
    public void showPointNum(CheckBox checkBox){

        for (CheckBox checkBox1:mCheckBoxes) {
            if (checkBox1==checkBox){
                checkBox1.setChecked(true);
            }else{
                checkBox1.setChecked(false);
            }

        }

    }


}
