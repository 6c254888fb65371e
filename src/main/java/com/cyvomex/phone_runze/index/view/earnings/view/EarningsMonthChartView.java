/*
 * Loads a year's earnings as a series of month labels and values and draws them as a horizontal
 * strip. The strip has month titles on top, a line chart in the middle and the values below, all
 * in equal-width columns. initData builds one HttpInfo callback, and every loadData overload
 * reuses it. Each overload calls onLoadStart and requests the year URL. The callback reports
 * success, failure or parse errors to the base layout and keeps the parsed LinesChartInfo.
 * invalidateViews copies that info into mDate and mValue, then addChildView rebuilds the three
 * rows from those lists. Only the single-argument constructor starts a load by itself.
 */
package com.cyvomex.phone_runze.index.view.earnings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.model.LinesChartInfo;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.index.view.earnings.chart.EarnLineChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益页面的月份图表
 */
public class EarningsMonthChartView extends BaseLoadStateRelativityLayout {

    /**
     * 月份的线状view
     */
    EarnLineChartView mMonthLineChartView;

    /**
     * 日期
     */
    private List<String> mDate;

    /**
     * 数字
     */
    private List<Float> mValue;



    /**
     * The last parsed response; invalidateViews and addChildView both read its date list, so it
     * has to be set before they run.
     */
    LinesChartInfo mLinesChartInfo;

    /**
     * Year sent with each request; it starts at the current year, and loadData(int) or
     * loadData(int, String) replaces it.
     */
    private int year = CyvoMexUtil.getCurrentYear();

    /**
     * Shared callback for every request from this view; it is built in initData, so no load can
     * start before that.
     */
    private HttpInfo mEarnMonthHttpInfo;

    public EarningsMonthChartView(Context context) {
        super(context);
        // Starts loading at once. The AttributeSet constructor below does not, so a view inflated
        // from XML waits until a loadData overload is called.
        loadData();
    }

    public EarningsMonthChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        // Returns the earn_month_rl container from the inflated layout to the base layout.
        return findViewById(R.id.earn_month_rl);
    }


    /**
     * 上方的横坐标
     */
    LinearLayout mEarnMonthTopLl;

    /**
     * 中间view
     */
    LinearLayout mEarnMonthCenterLl;

    /**
     * 下方的纵坐标
     */
    LinearLayout mEarnMonthBottomLl;

    @Override
    public void invalidateViews() {
        // The lists are reused after the first load, so they are cleared rather than replaced. The
        // val list has to hold at least as many entries as the date list, because both are read at
        // each date index.
        if (mDate != null && mValue != null) {
            mDate.clear();
            mValue.clear();
        } else {
            mDate = new ArrayList<String>();
            mValue = new ArrayList<Float>();
        }

        for (int i = 0; i < mLinesChartInfo.getDate().size(); i++) {
            mDate.add(mLinesChartInfo.getDate().get(i));
            mValue.add(mLinesChartInfo.getVal().get(i));
        }

        addChildView();
    }

    public void addChildView() {
        // All three rows are emptied first, so a reload does not stack new columns onto the old
        // ones. Emptying the center row also detaches the reused chart view, which could not
        // otherwise be added again while it still had a parent.
        mEarnMonthTopLl.removeAllViews();
        mEarnMonthBottomLl.removeAllViews();
        mEarnMonthCenterLl.removeAllViews();

        for (int i = 0; i < mLinesChartInfo.getDate().size(); i++) {
            final TextView monthTitleTv = new TextView(mContext);
            monthTitleTv.setGravity(Gravity.CENTER);
            // Each column is (screen width - 40dp) / 7 pixels, using integer division. For
            // example, a 1080px screen where 40dp is 120px gives 960 / 7 = 137px per column.
            monthTitleTv.setLayoutParams(new ViewGroup.LayoutParams((ScreenUtil.getCurrentScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 40)) / 7, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Appends 月 to each label, so a date entry of "3" is shown as 3月.
            monthTitleTv.setText(mDate.get(i) + "月");
            monthTitleTv.setTextSize(12f);
            monthTitleTv.setTextColor(getResources().getColor(R.color.light_grey_text_color));

            mEarnMonthTopLl.addView(monthTitleTv);

            final TextView number = new TextView(mContext);
            number.setGravity(Gravity.CENTER);
            number.setTextSize(10f);
            number.setTextColor(getResources().getColor(R.color.light_grey_text_color));
            // The float is shown as Java prints it, so 12.5f appears as "12.5".
            number.setText("" + mValue.get(i));
            number.setLayoutParams(new ViewGroup.LayoutParams((ScreenUtil.getCurrentScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 40)) / 7, ViewGroup.LayoutParams.WRAP_CONTENT));

            mEarnMonthBottomLl.addView(number);
        }

        /**
         * 设置图表数据
         */
        mMonthLineChartView.setData(mDate, mValue, R.color.blue_bar_chart_color);
        // The chart width is the column width times the number of points, so it lines up with the
        // title and value columns. With 137px columns and 12 points, the chart is 1644px wide and
        // 73dp tall.
        mMonthLineChartView.setLayoutParams(new RelativeLayout.LayoutParams((ScreenUtil.getCurrentScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 40)) / 7 * mLinesChartInfo.getDate().size(), ScreenUtil.dip2px(mContext, 73)));
        mEarnMonthCenterLl.addView(mMonthLineChartView);
    }

    @Override
    public void initView() {
        // Inflates the layout directly into this view, so the findViewById calls below search its
        // children.
        LayoutInflater.from(mContext).inflate(R.layout.view_earning_month_chart_layout, this);

        mEarnMonthTopLl = (LinearLayout) findViewById(R.id.earn_month_top_ll);

        mEarnMonthCenterLl = (LinearLayout) findViewById(R.id.earn_month_center_ll);

        mEarnMonthBottomLl = (LinearLayout) findViewById(R.id.earn_month_bottom_ll);

        // The chart is created in code rather than taken from the layout; addChildView places it
        // in the center row on each rebuild.
        mMonthLineChartView = new EarnLineChartView(mContext);

    }

    @Override
    public void initData() {
        mEarnMonthHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // dataSwitch turns the raw response string into a code plus a LinesChartInfo.
                    // A parse error lands in the catch below and is reported as a load failure.
                    CodeWrapper<LinesChartInfo> mCodeWrapper = HttpUtil.dataSwitch(responseInfo.result, LinesChartInfo.class);
                    // Only code 0 with non-null data reaches onLoadSuccess. Any other code, or
                    // null data, is reported as a load failure.
                    if (mCodeWrapper.getCode() == 0) {
                        mLinesChartInfo = mCodeWrapper.getData();
                        if (mLinesChartInfo != null) {
                            onLoadSuccess();
                        } else {
                            onLoadFailed();
                        }
                    } else {
                        onLoadFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network errors are reported to the base layout as a load failure, the same as a
                // bad code or missing data.
                e.printStackTrace();
                onLoadFailed();
            }
        });

    }

    @Override
    public void loadData() {
        onLoadStart();
        // Appends year=<year> straight onto the base URL constant; no separator is added here.
        HttpUtil.getData(mContext, HttpConstants.API_YEAR_EARNINGS_URL + "year=" + year, mEarnMonthHttpInfo);
    }

    public void loadData(int year){
        // Stores the year before loading, so a later plain loadData() call requests the same year
        // again.
        this.year=year;
        loadData();
    }

    /**
     * Stores the year, then starts a load of that project's (by its energyManageID) year.
     */
    public void loadData(int year,String energyManageID){
        // The energyManageID is not stored, so a later loadData() or loadData(int) call requests
        // the year without it.
        this.year=year;
        onLoadStart();
        HttpUtil.getData(mContext, HttpConstants.API_YEAR_EARNINGS_URL + "year=" + year + "&energyManageID=" + energyManageID, mEarnMonthHttpInfo);
    }

    @Override
    public void initListener() {

    }


}
