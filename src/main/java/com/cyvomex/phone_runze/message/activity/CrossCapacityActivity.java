/*
 * Shows three swipeable pages for one capacity item, ordered this month, this year and all, with a
 * tab row whose selected label is dark and underlined. initView finds the widgets, and initData
 * reads the item id, name and date from the intent and builds the pages. initListener then ties
 * the tabs and the pager together, so tapping a tab and swiping both go through
 * setButtonBackground. mTextViews, mIndicatorTextVIews and mViewList share one index per page,
 * which is how a tab, its underline and its page are matched. reloadData points all three existing
 * pages at a different item.
 */
package com.cyvomex.phone_runze.message.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvomex.lib.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.widget.CustomViewPager;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.message.view.CrossCapacityView;

import java.util.ArrayList;
import java.util.List;

public class CrossCapacityActivity extends BaseActionbarActivity {
    private CustomViewPager mViewPager;
    private List<View> mViewList;
    private ViewPagerAdapter mViewPagerAdapter;
    private List<TextView> mTextViews;
    private TextView mThisMonthTv;
    private TextView mThisMonthLineTv;
    private TextView mThisYearTv;
    private TextView mThisYearLineTv;
    private TextView mAllTv;
    private TextView mAllLineTv;
    private ImageView mPortraitScreenIv;
    private String mId;
    private String mCapacityName;
    /**
     * Type code for each page by index: page 0 gets 2, page 1 gets 3 and page 2 gets 0. The array
     * needs at least as many entries as there are tabs.
     */
    private int[] typeArray = {2, 3, 0};
    /**
     * Underline views aligned by index with mTextViews; entry i is visible only while page i is
     * selected.
     */
    private List<TextView> mIndicatorTextVIews;
    private String date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_capacity_layout);
    }

    @Override
    public void initView() {
        mPortraitScreenIv = (ImageView) findViewById(R.id.portrait_screen_iv);
        mViewPager = (CustomViewPager) findViewById(R.id.cross_use_ele_vp);
        mAllTv = (TextView) findViewById(R.id.tv_all_energy);
        mThisMonthTv = (TextView) findViewById(R.id.cross_ele_this_month_tv);
        mThisYearTv = (TextView) findViewById(R.id.cross_ele_this_year_tv);
        mAllLineTv = (TextView) findViewById(R.id.tv_all_energy_line);
        mThisMonthLineTv = (TextView) findViewById(R.id.cross_ele_this_month_tv_line);
        mThisYearLineTv = (TextView) findViewById(R.id.cross_ele_this_year_tv_line);
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initData() {
        mId = getIntent().getStringExtra(Constants.ID_INTENT);
        mCapacityName = getIntent().getStringExtra(Constants.NAME_INTENT);
        date = getIntent().getStringExtra(Constants.CODE_INTENT);
        // addAllView needs mId, mCapacityName and date, so the intent extras are read first. It
        // also uses the views that initView found.
        addAllView();
    }

    @Override
    public void initListener() {
        mPortraitScreenIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // indexOf depends on the order set in addAllView: month resolves to 0, year to 1
                // and all to 2.
                setButtonBackground(mTextViews.indexOf(mAllTv));
                mViewPager.setCurrentItem(mTextViews.indexOf(mAllTv));
            }
        });
        mThisMonthTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setButtonBackground(mTextViews.indexOf(mThisMonthTv));
                mViewPager.setCurrentItem(mTextViews.indexOf(mThisMonthTv));
            }
        });
        mThisYearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Swipes also land here, so the tab highlight follows the page however the page
                // changed.
                setButtonBackground(position);
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 添加页卡视图 第一个为本月，第二个为本年，第三个为全部
     */
    public void addAllView() {
        mViewList = new ArrayList<>();
        mTextViews = new ArrayList<>();
        mIndicatorTextVIews = new ArrayList<>();
        mTextViews.add(mThisMonthTv);
        mIndicatorTextVIews.add(mThisMonthLineTv);
        mTextViews.add(mThisYearTv);
        mIndicatorTextVIews.add(mThisYearLineTv);
        mTextViews.add(mAllTv);
        mIndicatorTextVIews.add(mAllLineTv);
        // Builds one page per tab, each with its type from typeArray. Each page starts loading at
        // once, so all three requests begin here rather than when a page is first shown.
        for (int i = 0; i < mTextViews.size(); i++) {
            CrossCapacityView view = new CrossCapacityView(this, mId, mCapacityName, typeArray[i], date);
            view.loadData();
            mViewList.add(view);
        }
        mViewPagerAdapter = new ViewPagerAdapter(mViewList);
        mViewPager.setAdapter(mViewPagerAdapter);
        // A limit of 3 is more than the two neighbours any page can have, so none of the three
        // pages is destroyed while off screen and their loaded data is kept.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // Index 0 selects the month tab and its underline to match the first page.
        setButtonBackground(0);
    }

    /**
     * 动态切换按钮背景，传入当前选择页卡的位置
     */
    private void setButtonBackground(int position) {
        // For example, position 1 turns the year label black and shows its underline. The month
        // and all labels go grey, and their underlines become GONE, so they take no space.
        for (int i = 0; i < mTextViews.size(); i++) {
            TextView textView = mTextViews.get(i);
            TextView indicateView = mIndicatorTextVIews.get(i);
            if (i == position) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.black_color));
                indicateView.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(ContextCompat.getColor(this, R.color.light_grey_text_color));
                indicateView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Only valid after addAllView. Every page resets its indicator and name before reloading for
     * the chosen item's id.
     */
    public void reloadData(String id, String capacityName) {
        // The cast holds because addAllView adds only CrossCapacityView pages to mViewList.
        for (int i = 0; i < mViewList.size(); i++) {
            CrossCapacityView view = (CrossCapacityView) mViewList.get(i);
            view.resetIndicator();
            view.setCapacityName(capacityName);
            view.reloadData(id);
        }
    }
}
