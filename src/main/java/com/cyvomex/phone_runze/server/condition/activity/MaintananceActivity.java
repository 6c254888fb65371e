/*
 * Shows a device's pending and historical records in a two-page pager, using maintenance, patrol,
 * fault or alarm wording chosen by an integer flag from the intent. initView reads the flag and
 * the device id and sets the tab labels. It then builds two PendingMaintenView pages, index 0 and
 * index 1, and each page loads its data straight away. Tapping a label switches to its page, and
 * each page change recolours both labels to mark the selected one. Sorting through loadData
 * reaches only the second page, while a result code of 2 or 3 clears and reloads both pages.
 */
package com.cyvomex.phone_runze.server.condition.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.widget.CustomViewPager;
import com.cyvomex.phone_runze.index.adapter.ViewPagerAdapter;
import com.cyvomex.phone_runze.server.condition.view.PendingMaintenView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：设备维保记录页面
 * 类的简单说明：设备维保记录页面
 */
public class MaintananceActivity extends BaseActionbarActivity {


    private List<View> mViewList = new ArrayList<>();
    private int curPos = 0;
    LinearLayout actionbarLeftReturn;
    CustomViewPager mViewpagerRepairRecord;
    TextView textNoDispose;
    TextView textHistoryDispose;
    TextView mAddRepairOrderTv;
    /**
     * 从前一个界面传过来的标示
     * 1---维保
     * 2---巡检
     * 3---故障
     * 4---告警
     */
    private int flag;
    private String edpId;

    private ViewPagerAdapter mViewPagerAdapter;
    private int mHeaderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_maintanance);
        ButterKnife.bind(this);
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // A missing code extra gives flag 0, which matches no branch below and leaves the labels
        // as the layout sets them.
        flag = getIntent().getIntExtra(Constants.CODE_INTENT, 0);
        edpId = getIntent().getStringExtra(Constants.ID_INTENT);
        if (flag == 1) {
            textNoDispose.setText("待保养");
            textHistoryDispose.setText("历史保养");
        } else if (flag == 2) {
            textNoDispose.setText("待巡检");
            textHistoryDispose.setText("历史巡检");
        } else if (flag == 3) {
            textNoDispose.setText("待处理");
            textHistoryDispose.setText("历史故障");
            // Only the fault flag shows the add-repair-order entry.
            mAddRepairOrderTv.setVisibility(View.VISIBLE);
        } else if (flag == 4) {
            textNoDispose.setText("待处理");
            textHistoryDispose.setText("历史告警");
        }
        mViewList.clear();
        // Page 0 is the pending list and page 1 the history list. Each view's index matches its
        // pager position, which loadData and the tab listeners rely on.
        for (int i = 0; i < 2; i++) {
            PendingMaintenView maintenView = new PendingMaintenView(this, i, flag, edpId);
            maintenView.loadData();
            mViewList.add(maintenView);
        }
        mViewPagerAdapter = new ViewPagerAdapter(mViewList);
        mViewpagerRepairRecord.setAdapter(mViewPagerAdapter);
        mViewpagerRepairRecord.setCurrentItem(curPos);
        // With a limit of 2 the pager keeps the other page alive while swiping, so neither list is
        // rebuilt by the pager.
        mViewpagerRepairRecord.setOffscreenPageLimit(2);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        textNoDispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewpagerRepairRecord.setCurrentItem(0);
            }
        });
        textHistoryDispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewpagerRepairRecord.setCurrentItem(1);
            }
        });
        actionbarLeftReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAddRepairOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // edpId must be a numeric string here, because it is parsed to an int before being
                // passed on.
                TipUtil.toAddRepairOrderActivity(MaintananceActivity.this, Integer.parseInt(edpId));
            }
        });
        mViewpagerRepairRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the pending label; any other position highlights the
                // history label.
                if (position == 0) {
                    textNoDispose.setTextColor(Color.parseColor("#20b11d"));
                    textHistoryDispose.setTextColor(Color.parseColor("#151515"));
                } else {
                    textNoDispose.setTextColor(Color.parseColor("#151515"));
                    textHistoryDispose.setTextColor(Color.parseColor("#20b11d"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void loadData(int type, String period) {
        // Sorting applies only to the history page at index 1; the pending page keeps its order.
        PendingMaintenView maintenView = (PendingMaintenView) mViewList.get(1);
        maintenView.setSort(type, period);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 3 || resultCode == 2) {
            // Each page is cleared before it reloads from 0, so rows from the previous load are
            // not kept alongside the new ones.
            for (int i = 0; i < mViewList.size(); i++) {
                PendingMaintenView maintenView = (PendingMaintenView) mViewList.get(i);
                maintenView.clearInfos();
                maintenView.reloadData(0);
            }
        }
    }

}
