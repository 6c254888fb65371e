/*
 * Shows two switchable panels, a project center view and an earnings view, under a shared title
 * bar. onCreate registers the activity with ActivityManager, looks up the views, attaches the two
 * tab listeners, asks the project center view to load its data and then sets up the title bar.
 * Each tab click runs ButtonOnClick, which recolors both tab labels, swaps both tab icons, makes
 * one panel visible and the other invisible, and retitles the bar. The setting icon opens
 * SettingActivity.
 */
package com.cyvomex.phone_runze.facilitator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.manage.ActivityManager;
import com.cyvomex.phone_runze.facilitator.view.FacilitatEarnView;
import com.cyvomex.phone_runze.facilitator.view.ProjectCenterView;
import com.cyvomex.phone_runze.setting.activity.SettingActivity;

/**
 * 项目中心、我的收益
 */

public class FacilitatorActivity extends Activity {

    private LinearLayout mFacilitatorCenterLl;
    private ImageView mFacilitatorCenterIv;
    private TextView mFacilitatorCenterTv;
    private LinearLayout mFacilitatorEarningsLl;
    private ImageView mFacilitatorEarningsIv;
    private TextView mFacilitatorEarningsTv;
    private ProjectCenterView mProjectCenterView;
    private FacilitatEarnView mFacilitatEarnView;

    /**
     * Kept as a field, unlike the other title bar views, because ButtonOnClick rewrites the title
     * on every tab switch.
     */
    private TextView mActionBarTitleTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilitator_layout);

        // Registers this instance with the shared ActivityManager before any view setup runs.
        ActivityManager.getInstance().addActivity(this);

        // initView must run first, because initListener and initData call methods on the views it
        // looks up.
        initView();
        initListener();
        // Only the project center panel is asked to load here; nothing in this class tells the
        // earnings view to load.
        initData();
        initTitleBar();
    }

    public void initView() {
        mFacilitatorCenterLl = (LinearLayout) findViewById(R.id.linear_facilitator_center);
        mFacilitatorCenterIv = (ImageView) findViewById(R.id.image_facilitator_center);
        mFacilitatorCenterTv = (TextView) findViewById(R.id.text_facilitator_center);
        mFacilitatorEarningsLl = (LinearLayout) findViewById(R.id.linear_facilitator_earnings);
        mFacilitatorEarningsIv = (ImageView) findViewById(R.id.image_facilitator_earnings);
        mFacilitatorEarningsTv = (TextView) findViewById(R.id.text_facilitator_earnings);

        mProjectCenterView = (ProjectCenterView) findViewById(R.id.view_project_center);
        mFacilitatEarnView = (FacilitatEarnView) findViewById(R.id.view_facilitat_earn);
    }

    public void initListener() {
        // The integers passed here are the positions ButtonOnClick branches on: 0 for the project
        // center row and 1 for the earnings row.
        mFacilitatorCenterLl.setOnClickListener(new ButtonOnClick(0));
        mFacilitatorEarningsLl.setOnClickListener(new ButtonOnClick(1));
    }

    public void initData() {
        mProjectCenterView.loadData();
    }

    public void initTitleBar() {
        ImageView mActionBarMenuIv = (ImageView) findViewById(R.id.actionbar_menu_iv);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        ImageView mActionBarSettingIv = (ImageView) findViewById(R.id.actionbar_setting_iv);

        mActionBarMenuIv.setImageResource(R.mipmap.icon_menu);
        mActionBarSettingIv.setImageResource(R.mipmap.icon_setting);

        // The starting title matches the project center tab, the same text ButtonOnClick sets for
        // position 0.
        mActionBarTitleTv.setText(getString(R.string.project_center_str));

        // 设置点击事件
        mActionBarSettingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FacilitatorActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Shared click handler for both tabs. Position 0 selects the project center, and any other
     * value selects earnings, so the constructor argument alone decides which branch runs.
     */
    private class ButtonOnClick implements View.OnClickListener {
        private int position;

        public ButtonOnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (position == 0) {
                // Both labels and both icons are reset on every click, so the tab state follows
                // the last click even when the same tab is tapped twice.
                mFacilitatorCenterTv.setTextColor(getResources().getColor(R.color.bottom_select_text_color));
                mFacilitatorEarningsTv.setTextColor(getResources().getColor(R.color.white_color));
                mFacilitatorCenterIv.setBackgroundResource(R.mipmap.palette_project_selected);
                mFacilitatorEarningsIv.setBackgroundResource(R.mipmap.palette_earnings_normal);

                mProjectCenterView.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, hides the panel but leaves it taking space in the
                // layout.
                mFacilitatEarnView.setVisibility(View.INVISIBLE);

                mActionBarTitleTv.setText(getString(R.string.project_center_str));
            } else {
                mFacilitatorEarningsTv.setTextColor(getResources().getColor(R.color.bottom_select_text_color));
                mFacilitatorCenterTv.setTextColor(getResources().getColor(R.color.white_color));
                mFacilitatorCenterIv.setBackgroundResource(R.mipmap.palette_project_normal);
                mFacilitatorEarningsIv.setBackgroundResource(R.mipmap.palette_earnings_selected);

                mProjectCenterView.setVisibility(View.INVISIBLE);
                mFacilitatEarnView.setVisibility(View.VISIBLE);

                mActionBarTitleTv.setText(getString(R.string.my_earnings_str));
            }
        }
    }
}
