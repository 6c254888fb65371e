/*
 * Shows earnings as a week chart driven by a month label and a month chart driven by a year label,
 * along with a link to a history page and two drop-down pickers. initView must run before
 * initData, because initData adds the chart views into the containers that initView finds.
 * initData must run before loadData or either refresh method, since those call the charts it
 * creates. loadData stores the project id that later refreshes and the history link branch on. The
 * selected month and year are kept only as text in the two labels and are parsed back to integers
 * on every load.
 */
package com.cyvomex.phone_runze.index.view.earnings.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.earnings.HistoryEarningActivity;
import com.cyvomex.phone_runze.facilitator.activity.FacilitatorHistoryActivity;
import com.cyvomex.phone_runze.index.view.earnings.popup.SelectMonthPopup;
import com.cyvomex.phone_runze.index.view.earnings.popup.SelectYearPopup;

import java.util.Calendar;

/**
 * 收益图
 *
 */
public class MyEarningsChartView extends BaseRelativeLayout {

    private TextView mToHistoryEarningsTv;      // 历史收益页面跳转TV
    private LinearLayout mEarningsSelectMonthLl;        // 选择月份的隐藏布局
    private LinearLayout mEarningsSelectYearLl;         // 选择年份的隐藏布局
    private TextView mEarningsSelectedYearTv;           // 显示选择的年份
    private TextView mEarningsSelectedMonthTv;          // 显示选择的月份
    private SelectYearPopup mSelectYearPopup;           // 选择年份的布局文件
    private SelectMonthPopup mSelectMonthPopup;         // 选择月份的布局文件
    private EarningsWeekChartView mEarningsWeekChartView;       // 按周显示的收益view
    private EarningsMonthChartView mEarningsMonthChartView;       // 按月显示的收益view
    private LinearLayout mLinearChartEarnWeek;      // 收益view按周显示的布局
    private LinearLayout mLinearChartEarnMonth;     // 收益view按月显示的布局

    /**
     * Stays null until loadData runs. A non-empty value sends the history link to the facilitator
     * page. Null or an empty string makes the refresh methods use the single-argument loads.
     */
    private String mEnergyManageID;

    /**
     * Hand out the two labels whose text is the selection that the loads and refreshes parse.
     */
    public TextView getmEarningsSelectedYearTv() {
        return this.mEarningsSelectedYearTv;
    }

    public TextView getmEarningsSelectedMonthTv() {
        return this.mEarningsSelectedMonthTv;
    }

    public MyEarningsChartView(Context context) {
        super(context);
    }

    public MyEarningsChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        // Inflating with this view as the root attaches the layout's children to it, so the
        // findViewById calls below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.view_earnings_chart_layout, this);       // 加载布局文件

        mToHistoryEarningsTv = (TextView) findViewById(R.id.to_history_earnings_tv);        // 历史收益页面跳转TV
        mEarningsSelectMonthLl = (LinearLayout) findViewById(R.id.earnings_select_month_ll);    // 选择月份的隐藏布局
        mEarningsSelectYearLl = (LinearLayout) findViewById(R.id.earnings_select_year_ll);     // 选择年份的隐藏布局
        mEarningsSelectedYearTv = (TextView) findViewById(R.id.earnings_selected_year_tv);      // 显示选择的年份
        mEarningsSelectedMonthTv = (TextView) findViewById(R.id.earnings_selected_month_tv);    // 显示选择的月份
        mLinearChartEarnWeek = (LinearLayout) findViewById(R.id.earn_week_chart_ll);           // 收益view按周显示的布局
        mLinearChartEarnMonth = (LinearLayout) findViewById(R.id.earn_month_chart_ll);         // 收益view按月显示的布局

    }

    @Override
    public void initData() {
        mSelectYearPopup = new SelectYearPopup(mContext, this);          // 选择年份的布局文件加载
        mSelectMonthPopup = new SelectMonthPopup(mContext, this);        // 选择月份的布局文件加载
        // The charts are built in code and added to the containers found in initView, so they
        // exist only after this method has run.
        mEarningsWeekChartView = new EarningsWeekChartView(mContext);       // 按周显示的收益view加载
        mLinearChartEarnWeek.addView(mEarningsWeekChartView);       // 将周收益view加入收益view layout中
        mEarningsMonthChartView = new EarningsMonthChartView(mContext);       // 按月显示的收益view
        mLinearChartEarnMonth.addView(mEarningsMonthChartView);     // 将月收益view加入收益直方图layout中
        // Calendar.MONTH counts from 0, so one is added: in March it returns 2 and the label shows
        // "3". Both labels start at the current month and year.
        Calendar calendar = Calendar.getInstance();
        mEarningsSelectedMonthTv.setText("" + (calendar.get(Calendar.MONTH) + 1));       // 显示选择的月份
        mEarningsSelectedYearTv.setText("" + calendar.get(Calendar.YEAR));       // 显示选择的年份
    }

    @Override
    public void initListener() {
        mToHistoryEarningsTv.setOnClickListener(new View.OnClickListener() {       // 点击页面跳转到历史收益页面显示
            @Override
            public void onClick(View v) {
                // Null and "" both count as no id and open the plain history page. In the other
                // branch mContext must be an Activity, because it is cast to read the intent that
                // started it.
                if (mEnergyManageID != null && !"".equals(mEnergyManageID)) {
                    // the project that the host screen (ProjectDetailActivity) holds is handed on
                    mContext.startActivity(new Intent(mContext, FacilitatorHistoryActivity.class).putExtra(Constants.PROJECT_INFO,
                            ((Activity) mContext).getIntent().getSerializableExtra(Constants.PROJECT_INFO)));
                } else {
                    mContext.startActivity(new Intent(mContext, HistoryEarningActivity.class));
                }
            }
        });
        mEarningsSelectMonthLl.setOnClickListener(new View.OnClickListener() {       // 点击选择月份布局，显示月份列表
            @Override
            public void onClick(View v) {
                // The picker opens below the tapped row, shifted 42dp right and 10dp down, with
                // both offsets converted to pixels for the screen density.
                mSelectMonthPopup.showAsDropDown(v, ScreenUtil.dip2px(mContext, 42), ScreenUtil.dip2px(mContext, 10));
            }
        });

        mEarningsSelectYearLl.setOnClickListener(new View.OnClickListener() {        // 点击选择年份布局，显示年份列表
            @Override
            public void onClick(View v) {
                mSelectYearPopup.showAsDropDown(v, ScreenUtil.dip2px(mContext, 42), ScreenUtil.dip2px(mContext, 10));
            }
        });
    }

    /**
     * 加载周、月收益数据
     */
    public void loadData(String energyManageID) {
        // Storing the id here lets refreshWeekData, refreshMonthData and the history link take the
        // same branch later.
        mEnergyManageID = energyManageID;
        // Both charts get the two-argument load even when the id is null or empty. A label of "3"
        // is passed as 3, and Integer.valueOf throws NumberFormatException if a label holds no
        // number.
        mEarningsWeekChartView.loadData(Integer.valueOf(mEarningsSelectedMonthTv.getText().toString()), mEnergyManageID);
        mEarningsMonthChartView.loadData(Integer.valueOf(mEarningsSelectedYearTv.getText().toString()), mEnergyManageID);
    }

    /**
     * 刷新周view的数据
     */
    public void refreshWeekData() {
        // Null (the provider's own earnings) and "" take the single-argument load.
        if (mEnergyManageID == null || "".equals(mEnergyManageID)) {
            mEarningsWeekChartView.loadData(Integer.valueOf(mEarningsSelectedMonthTv.getText().toString()));

        } else {
            mEarningsWeekChartView.loadData(Integer.valueOf(mEarningsSelectedMonthTv.getText().toString()), mEnergyManageID);
        }
    }

    /**
     * 刷新月view的数据
     */
    public void refreshMonthData() {
        if (mEnergyManageID == null || "".equals(mEnergyManageID)) {
            // This is the same branch as refreshWeekData, but the month chart takes the year label
            // parsed to an int.
            mEarningsMonthChartView.loadData(Integer.valueOf(mEarningsSelectedYearTv.getText().toString()));
        } else {
            mEarningsMonthChartView.loadData(Integer.valueOf(mEarningsSelectedYearTv.getText().toString()), mEnergyManageID);
        }
    }
}
