/*
 * Hosts the two ProjectTimePageView pages, one per type, in a pager that a two-button radio group
 * switches. initData takes the hosting ProjectSettingActivity and builds both pages, and each page
 * starts its first request at once. When a page reports a change through notifySecondData,
 * notifyData reloads one of the pages with the tactics id it was given.
 */
package com.cyvomex.phone_runze.server.projectlist.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.widget.CustomViewPager;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.server.projectlist.activity.ProjectSettingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务项目的时序图
 */

public class ProjectTimeView extends BaseRelativeLayout {
    RadioButton rbProjectReformBefore;
    RadioButton rbProjectReformAfter;
    RadioGroup rgProjectReformTitle;
    CustomViewPager vpProjectReformState;
    //页面部分
    private List<View> pageViews;
    /**
     * notifyData needs this to read the energy-manage id from the launch intent; the cast in
     * initData requires the context to be a ProjectSettingActivity.
     */
    private ProjectSettingActivity mSettingActivity;

    public ProjectTimeView(Context context) {
        super(context);
    }

    public ProjectTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_project_time, this);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mSettingActivity = (ProjectSettingActivity) mContext;
        loadData();
    }

    @Override
    public void initListener() {
        rgProjectReformTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case highlights the checked button, resets the other one to white and shows
                // page 0 or 1; any other id changes nothing.
                switch (checkedId) {
                    case R.id.rb_project_reform_before:
                        rbProjectReformBefore.setTextColor(ContextCompat.getColor(mContext,R.color.bottom_select_text_color));
                        rbProjectReformAfter.setTextColor(ContextCompat.getColor(mContext,R.color.white_color));
                        vpProjectReformState.setCurrentItem(0);
                        break;
                    case R.id.rb_project_reform_after:
                        rbProjectReformBefore.setTextColor(ContextCompat.getColor(mContext,R.color.white_color));
                        rbProjectReformAfter.setTextColor(ContextCompat.getColor(mContext,R.color.bottom_select_text_color));
                        vpProjectReformState.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 第一次加载数据
     */
    public void loadData() {
        pageViews = new ArrayList<>();
        // Page i gets type i + 1, so page 0 requests type 1 and page 1 requests type 2, and both
        // requests start before the adapter is set.
        for (int i = 0; i < 2; i++) {
            ProjectTimePageView projectTimePageView = new ProjectTimePageView(mContext);
            projectTimePageView.setData(i);
            projectTimePageView.loadData();
            pageViews.add(projectTimePageView);//每添加一个，增加在末尾。
            projectTimePageView.setProjectTimeView(this);
        }
        ViewPagerAdapter vpAdapter = new ViewPagerAdapter(pageViews);
        vpProjectReformState.setAdapter(vpAdapter);
        vpProjectReformState.setCurrentItem(0);
    }

    /**
     * 更改数据重新加载
     */
    public void notifyData(int type, String tacticsId) {
        String energyManageID = mSettingActivity.getIntent().getStringExtra(Constants.ID_INTENT);
        // A change reported with type 1 reloads page 1 with type 2, and any other type reloads
        // page 0 with type 1. loadData must already have built pageViews.
        if (type == 1) {
            ((ProjectTimePageView) pageViews.get(1)).loadData(2, energyManageID, tacticsId);
        } else {
            ((ProjectTimePageView) pageViews.get(0)).loadData(1, energyManageID, tacticsId);
        }
    }
}
