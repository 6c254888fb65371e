/*
 * Full-screen landscape chart screen. onCreate picks the energy type and name from the intent
 * depending on whether an id was supplied, registers with ActivityManager, and adds a
 * SelectChartView loaded with that type, relation and id. loadData, the LeftInterface callback,
 * rebuilds the pager with count bar-chart pages and fills only the page at position.
 */
package com.cyvomex.phone_runze.compare.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.manage.ActivityManager;
import com.cyvomex.phone_runze.common.widget.CustomViewPager;
import com.cyvomex.phone_runze.compare.inf.LeftInterface;
import com.cyvomex.phone_runze.compare.view.left.ele.CrossEleBarView;
import com.cyvomex.phone_runze.compare.view.right.SelectChartView;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 * 进入横屏界面,能看到统计图
 * */
public class HorizontalScreenActvity extends Activity implements LeftInterface {
    private CustomViewPager mHorizontalScreenVp;
    private RelativeLayout mHorizontalScreenLl;
    private SelectChartView mSelectChartView;
    private List<View> mViewList;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * STATE_INTENT string, parsed as an int for SelectChartView only when mId is non-zero.
     */
    private String mRelationId;
    private int mId;
    public int mEnergyType;
    private boolean isMeterAnalysis;
    private String name = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window feature and fullscreen flag are set before this line because a window feature
        // can no longer be requested once content has been set.
        setContentView(R.layout.activity_horizontal_screen_layout);
        mRelationId = getIntent().getStringExtra(Constants.STATE_INTENT);
        mId = getIntent().getIntExtra(Constants.ID_INTENT, 0);
        // An id of 0, the extra's default and what a launch from WaterStatisticsActivity yields,
        // takes the type from ENERGY_TYPE_INTENT and leaves name empty. Otherwise CODE_INTENT
        // gives the type and NAME_INTENT gives the name.
        if (mId == 0) {
            mEnergyType = getIntent().getIntExtra(Constants.ENERGY_TYPE_INTENT, 0);
        } else {
            mEnergyType = getIntent().getIntExtra(Constants.CODE_INTENT, 0);
            name= getIntent().getStringExtra(Constants.NAME_INTENT);
        }
        ActivityManager.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        mHorizontalScreenVp = (CustomViewPager) findViewById(R.id.compare_horizontal_screen_vp);
        mHorizontalScreenLl = (RelativeLayout) findViewById(R.id.compare_horizontal_screen_rl);
        mSelectChartView = new SelectChartView(this,name);
        if (mId == 0) {
            mSelectChartView.loadData(mEnergyType, 0, 0);
        } else {
            // mRelationId must hold an integer here, or parseInt throws NumberFormatException.
            mSelectChartView.loadData(mEnergyType, Integer.parseInt(mRelationId), mId);
        }
        mHorizontalScreenLl.addView(mSelectChartView);
    }

    /**
     * Each call replaces the page list and adapter with count fresh CrossEleBarView instances.
     */
    private void initData(int count, int position) {
        mViewList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            mViewList.add(new CrossEleBarView(this));
        }
        mViewPagerAdapter = new ViewPagerAdapter(mViewList);
        mHorizontalScreenVp.setAdapter(mViewPagerAdapter);
        mHorizontalScreenVp.setCurrentItem(position);
    }

    @Override
    public void loadData(String str, int position, int count) {
        initData(count, position);
        // Re-reads the same ID_INTENT extra that onCreate stored in mId.
        int id = getIntent().getIntExtra(Constants.ID_INTENT, 0);
        // position must lie in 0..count-1. Only this page gets chart setup and a download, and the
        // other pages stay empty.
        CrossEleBarView crossEleView = (CrossEleBarView) mViewList.get(position);
        crossEleView.initChartData(mId, mEnergyType, str);
        crossEleView.downloadData(mEnergyType, str, mRelationId, id);
    }
}
