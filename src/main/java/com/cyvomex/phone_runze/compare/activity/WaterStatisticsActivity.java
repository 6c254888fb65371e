/*
 * Statistics screen that shows four chart pages for one energy type, with a row of four check-box
 * dots marking the current page. initActionBar binds the action bar, sets the title from the
 * energy-type extra, and wires the back and landscape buttons. initView collects the dots and
 * fills the pager through initPage. Swiping fires MyOnPageChangeListener, which checks the dot at
 * the new position and unchecks the rest. initData, initListener, loadData and invalidateViews are
 * left empty.
 */
package com.cyvomex.phone_runze.compare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateActivity;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.index.view.compare.elect.view.CompareBarChartView;
import com.cyvomex.phone_runze.index.view.compare.elect.view.CompareMonmView;
import com.cyvomex.phone_runze.index.view.compare.elect.view.CompareSeniorView;
import com.cyvomex.phone_runze.index.view.compare.elect.view.CompareYonyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用水统计
 **/

public class WaterStatisticsActivity extends BaseLoadStateActivity {
    private CheckBox mPointFirstCb;
    private CheckBox mPointSecondCb;
    private CheckBox mPointThirdCb;
    private CheckBox mPointFourCb;
    private ViewPager mPageVp;
    private CompareBarChartView mCompareChartView;
    private CompareMonmView mMonmChartView;
    private CompareYonyView mYonyChartView;
    private CompareSeniorView mSeniorView;
    private ViewPagerAdapter mViewPagerAdapter;
    private List<View> mViewList;
    private List<CheckBox> mCheckBoxes;
    /**
     * Energy-type extra, default 0. A value of 1 titles the screen for electricity and 2 for
     * water, and the same value goes to the first three chart pages and to the landscape screen.
     */
    private int mEnergyType;
    @Bind(R.id.actionbar_left_return)
    LinearLayout mActionBarReturnLinear;
    @Bind(R.id.actionbar_title_iv)
    TextView mActionBarTitleTv;
    @Bind(R.id.actionbar_setting_iv)
    IconFontTextView mActionBarSettingIv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_statistics);
    }

    @Override
    public View getContentView() {
        // Returns the pager as the content view that BaseLoadStateActivity asks for.
        return findViewById(R.id.id_page_vp);
    }

    @Override
    public void initActionBar() {
        // Binding comes first because the three @Bind fields are null until this call.
        ButterKnife.bind(this);
        mEnergyType = getIntent().getIntExtra(Constants.ENERGY_TYPE_INTENT, 0);
        // Any other value, including the default 0, leaves the title text as the layout sets it.
        if (mEnergyType == 1) {
            mActionBarTitleTv.setText("用电统计");
        } else if (mEnergyType == 2) {
            mActionBarTitleTv.setText("用水统计");
        }
        mActionBarSettingIv.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarSettingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WaterStatisticsActivity.this, HorizontalScreenActvity.class);
                // Only the energy type is sent, so HorizontalScreenActvity sees an id of 0 and
                // loads its chart with relation and id both 0.
                intent.putExtra(Constants.ENERGY_TYPE_INTENT, mEnergyType);
                startActivity(intent);
            }
        });
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void initView() {
        mPointFirstCb = (CheckBox) findViewById(R.id.overview_point_first_cb);
        mPointSecondCb = (CheckBox) findViewById(R.id.overview_point_second_cb);
        mPointThirdCb = (CheckBox) findViewById(R.id.overview_point_third_cb);
        mPointFourCb = (CheckBox) findViewById(R.id.overview_point_four_cb);
        // This order matches the page order built in initPage, so index i is the dot for page i.
        mCheckBoxes = new ArrayList<>();
        mCheckBoxes.add(mPointFirstCb);
        mCheckBoxes.add(mPointSecondCb);
        mCheckBoxes.add(mPointThirdCb);
        mCheckBoxes.add(mPointFourCb);
        mPageVp = (ViewPager) findViewById(R.id.id_page_vp);
        initPage();
    }

    private void initPage() {
        // Reads the extra again instead of reusing the field, so this works whether or not
        // initActionBar has run.
        mEnergyType = getIntent().getIntExtra(Constants.ENERGY_TYPE_INTENT, 0);
        mCompareChartView = new CompareBarChartView(WaterStatisticsActivity.this, mEnergyType);
        mMonmChartView = new CompareMonmView(WaterStatisticsActivity.this, mEnergyType);
        mYonyChartView = new CompareYonyView(WaterStatisticsActivity.this, mEnergyType);
        // The fourth page takes no energy type.
        mSeniorView = new CompareSeniorView(WaterStatisticsActivity.this);
        mViewList = new ArrayList<>();
        mViewList.add(mCompareChartView);
        mViewList.add(mMonmChartView);
        mViewList.add(mYonyChartView);
        mViewList.add(mSeniorView);
        mViewPagerAdapter = new ViewPagerAdapter(mViewList);
        mPageVp.setAdapter(mViewPagerAdapter);
        mPageVp.setCurrentItem(0);
        mPageVp.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }


    @Override
    public void loadData() {

    }

    @Override
    public void invalidateViews() {

    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // mCheckBoxes and mViewList both hold four items, so every selectable position has a
            // dot.
            showPointNum(mCheckBoxes.get(position));
            mPageVp.setCurrentItem(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


    /**
     * Compares by reference, so exactly one dot ends up checked when checkBox is in the list and
     * none when it is not.
     */
    public void showPointNum(CheckBox checkBox) {
        for (CheckBox checkBox1 : mCheckBoxes) {
            if (checkBox1 == checkBox) {
                checkBox1.setChecked(true);
            } else {
                checkBox1.setChecked(false);
            }
        }
    }

}
