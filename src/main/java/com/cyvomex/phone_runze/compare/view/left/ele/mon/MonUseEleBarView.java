/*
 * Loads energy-use comparison data for one group and draws either a month-on-month line chart, a
 * year-on-year line chart or a bar chart with average and sum rows. The four-argument loadData
 * stores the query parameters and requests the full comparison. Date queries from TimeSelectDialog
 * come back through the string loadData overrides and downloadData into the five-argument
 * loadData, which fetches one series that is always drawn as bars. The HttpInfo callback from
 * initData stores the series and reports success or failure. invalidateViews then sets titles and
 * labels, and createChart builds the chart and swaps it into the container. initData must run
 * before either request method, and initView before initListener.
 */
package com.cyvomex.phone_runze.compare.view.left.ele.mon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.common.loadstate.BaseLoadStateRelativityLayout;
import com.cyvomex.phone_runze.common.model.CodeWrapper;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.chart.MonthBarChartView;
import com.cyvomex.phone_runze.compare.chart.MonthLineChartView;
import com.cyvomex.phone_runze.compare.dialog.TimeSelectDialog;
import com.cyvomex.phone_runze.compare.inf.LoadInterface;
import com.cyvomex.phone_runze.index.view.compare.elect.model.BarOrLineChartInfo;
import com.cyvomex.phone_runze.index.view.compare.elect.model.BarOrLineDataInfo;
import com.cyvomex.phone_runze.index.view.compare.elect.model.CompareDataInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月度对比（电）
 */
public class MonUseEleBarView extends BaseLoadStateRelativityLayout implements LoadInterface {

    private RelativeLayout mCrossEleSubChartRl;
    /**
     * Titles and values are paired for the click listeners: mMonSubAveTv2 titles mEleSubAveTv2,
     * mEleWeekdayAveTv titles mWeekdayAveTv, and mEleWeekendAveTv titles mWeekendAveTv.
     */
    private TextView mEleSubAveTv2, mEleSubSumTv2, mEleWeekdayAveTv, mWeekdayAveTv;
    private TextView mMonSubAveTv2, mMonSubSumTv2, mEleWeekendAveTv, mWeekendAveTv;
    private TextView mIndicatorWeekdayTv, mIndicatorWeekendTv;
    /**
     * Created once in initData and shared by both request overloads, so one callback handles every
     * response of this view.
     */
    private HttpInfo mCrossEleHttpInfo;
    private int mEnergyType; // 能耗类型(电、水)
    /**
     * Compared as "1" (month-on-month line) or "2" (year-on-year line), with any other value
     * giving bars. It is also sent as the id query parameter.
     */
    private String mChartType;
    private int mGroup; // 分组类型 ID
    private String mRelatinId; // 分组类型对应 ID
    /**
     * Kept across date queries, because the five-argument load replaces only mNowDataInfo.
     * creatLineChart returns early while this is still null.
     */
    private CompareDataInfo mCompareDataInfo;
    private BarOrLineChartInfo mNowDataInfo; // 当前曲线实体类
    private BarOrLineChartInfo mMomDataInfo; // 环比实体类
    private BarOrLineChartInfo mYoyDataInfo; // 同比实体类
    private MonthLineChartView mLineChartView;
    private MonthBarChartView mMonUseBarView;
    /**
     * mLineStr1 also becomes the chart date title, and mLineStr2 labels the compared series.
     */
    private String mLineStr1 = "";
    private String mLineStr2 = "";
    private boolean isWater; // 能耗单位是否为水
    private TextView mThisWeekUseTv, mOtherWeekUseTv;
    private TextView mChartDateTv, mQueryByDateTv;
    private ImageView mOverviewImage;
    /**
     * Elapsed periods (hours, days of the week, days of the month or months), set only on the
     * month-on-month branch and handed to MonthLineChartView.
     */
    private int count;
    private String mIndicatorName; // 指标
    private RelativeLayout mDailyAveRl, mDailySumRl;
    private RelativeLayout mWeekdayAveRl, mWeekendAveRl;
    private boolean mFlag = false; // 是否为按时间查询
    /**
     * Non-null from a five-argument load until the next four-argument load. The response callback
     * uses it to pick the parser.
     */
    private String currentDate;
    /**
     * Title built by the dialog-driven loadData overloads, such as "Y年M月" for year Y and month M.
     * The bar branch of invalidateViews shows it instead of the current period.
     */
    private String mQueryDate1;
    /**
     * Last dialog selection, given back to the next dialog as its default. It is null until the
     * first query, and a coarser query stores empty strings for the parts it did not choose.
     */
    private String year; // 查询条件(年)
    private String month; // 查询条件(月)
    private String day;   // 查询条件(天)

    public MonUseEleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public MonUseEleBarView(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        // Resolves inside the layout that initView inflates into this view, so it finds nothing
        // before initView has run.
        return this.findViewById(R.id.cross_ele_sub_ll);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_cross_use_ele_sub_layout, this);
        mCrossEleSubChartRl = (RelativeLayout) findViewById(R.id.cross_ele_sub_chart_rl);
        mOverviewImage = (ImageView) findViewById(R.id.iv_overview);
        mQueryByDateTv = (TextView) findViewById(R.id.tv_query_by_date);
        // This field and mIndicatorWeekdayTv look up the same id, as do mOtherWeekUseTv and
        // mIndicatorWeekendTv. Each pair therefore names one TextView: the legend label that
        // invalidateViews writes is also the view whose tap hides a line.
        mThisWeekUseTv = (TextView) findViewById(R.id.tv_indicator_weekday);
        mOtherWeekUseTv = (TextView) findViewById(R.id.tv_indicator_weekend);
        mDailyAveRl = (RelativeLayout) findViewById(R.id.rl_daily_average);
        mEleSubAveTv2 = (TextView) findViewById(R.id.cross_ele_sub_ave2);
        mMonSubAveTv2 = (TextView) findViewById(R.id.cross_ele_sub_ave_tv2);
        mDailySumRl = (RelativeLayout) findViewById(R.id.rl_daily_sum);
        mEleSubSumTv2 = (TextView) findViewById(R.id.cross_ele_sub_sum2);
        mMonSubSumTv2 = (TextView) findViewById(R.id.cross_ele_sub_sum_tv2);
        mWeekdayAveRl = (RelativeLayout) findViewById(R.id.rl_weekday_ave);
        mEleWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave_tv);
        mWeekdayAveTv = (TextView) findViewById(R.id.cross_ele_weekday_ave);
        mWeekendAveRl = (RelativeLayout) findViewById(R.id.rl_weekend_ave);
        mEleWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave_tv);
        mWeekendAveTv = (TextView) findViewById(R.id.cross_ele_weekend_ave);
        mChartDateTv = (TextView) findViewById(R.id.chart_date_tv);
        mIndicatorWeekdayTv = (TextView) findViewById(R.id.tv_indicator_weekday);
        mIndicatorWeekendTv = (TextView) findViewById(R.id.tv_indicator_weekend);
    }

    @Override
    public void initData() {
        /**
         * 能耗同比分析数据
         */
        mCrossEleHttpInfo = new HttpInfo(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    String result = responseInfo.result;
                    // currentDate is set by the five-argument loadData and cleared by the
                    // four-argument one. While it is set, every response is parsed as a single
                    // BarOrLineChartInfo instead of a CompareDataInfo carrying the current,
                    // month-on-month and year-on-year series.
                    if (currentDate == null) {
                        CodeWrapper dataSwitch = HttpUtil.dataSwitch(result, CompareDataInfo.class);
                        // A non-zero code leaves the earlier series in place and reports a
                        // failure.
                        if (dataSwitch.getCode() == 0) {
                            // All three series are replaced from the same response before
                            // onLoadSuccess is reported.
                            mCompareDataInfo = (CompareDataInfo) dataSwitch.getData();
                            // 当前时段数据实体类
                            mNowDataInfo = mCompareDataInfo.getNowDatas();
                            // 环比实体类
                            mMomDataInfo = mCompareDataInfo.getMomDatas();
                            // 同比实体类
                            mYoyDataInfo = mCompareDataInfo.getYoyDatas();
                            onLoadSuccess();
                        } else {
                            onLoadFailed();
                        }
                    } else {
                        CodeWrapper dataSwitch = HttpUtil.dataSwitch(result, BarOrLineChartInfo.class);
                        if (dataSwitch.getCode() == 0) {
                            // Only the current series changes and the comparison series from the
                            // last full load stay in place. They are not drawn, because mFlag is
                            // true, so invalidateViews and createChart take the bar branch.
                            mNowDataInfo = (BarOrLineChartInfo) dataSwitch.getData();
                            onLoadSuccess();
                        } else {
                            onLoadFailed();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadFailed();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network and HTTP errors end in the same failure state as a bad response.
                onLoadFailed();
            }
        });

    }

    @Override
    public void initListener() {
        // 查询
        mQueryByDateTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出对话框
                if ("今日".equals(mIndicatorName)) {
                    showTimeDialog(3);
                } else if ("本月".equals(mIndicatorName)) {
                    showTimeDialog(2);
                } else if ("本年".equals(mIndicatorName)) {
                    showTimeDialog(1);
                }
            }
        });
        // 日平均值
        mDailyAveRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value TextView must hold text that Float.valueOf accepts, e.g. "13" parses
                // to 13.0. The null check skips the tap while a line chart is shown, because
                // creatLineChart clears mMonUseBarView.
                if (mMonUseBarView != null) {
                    String subAve = mMonSubAveTv2.getText().toString();
                    float aveVal = Float.valueOf(mEleSubAveTv2.getText().toString());
                    mMonUseBarView.drawAveLine(aveVal, subAve);
                }
            }
        });
        // 平日平均值
        mWeekdayAveRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMonUseBarView != null) {
                    String subAve = mEleWeekdayAveTv.getText().toString();
                    float aveVal = Float.valueOf(mWeekdayAveTv.getText().toString());
                    mMonUseBarView.drawAveLine(aveVal, subAve);
                }
            }
        });
        // 周末平均值
        mWeekendAveRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMonUseBarView != null) {
                    String subAve = mEleWeekendAveTv.getText().toString();
                    float aveVal = Float.valueOf(mWeekendAveTv.getText().toString());
                    mMonUseBarView.drawAveLine(aveVal, subAve);
                }
            }
        });
        mThisWeekUseTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both legend taps act only once a line chart has been created.
                if (mLineChartView != null) {
                    // 隐藏第一条线
                    mLineChartView.hideLine1();
                }
            }
        });
        mOtherWeekUseTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLineChartView != null) {
                    // 隐藏第二条线
                    mLineChartView.hideLine2();
                }
            }
        });
    }

    // 第一次进来的时候
    public void loadData(int energyType, String chartType, int group, String relationId) {
        // Clearing mFlag, currentDate and mQueryDate1 puts the view back into full-comparison
        // mode. The response is then parsed as CompareDataInfo, and invalidateViews follows
        // mChartType again instead of forcing bars.
        mFlag = false;
        this.currentDate = null;
        mQueryDate1 = null;
        this.mEnergyType = energyType;
        this.mChartType = chartType;
        this.mGroup = group;
        this.mRelatinId = relationId;
        onLoadStart();
        // downloadData reuses the stored energy type, chart type, group and relation id, so this
        // call must come before any dialog query.
        HttpUtil.getData(mContext, HttpConstants.API_THAN_DATA_DATE + "edtId=" + energyType + "&id=" + chartType
                + "&type=" + group + "&relation=" + relationId, mCrossEleHttpInfo);
    }

    // 中间时间查询
    public void loadData(int energyType, String chartType, int group, String relationId, String currentDate) {
        // With mFlag true, invalidateViews and createChart use the bar branch whatever mChartType
        // is. The non-null currentDate switches the callback to the single-series parser.
        mFlag = true;
        this.mEnergyType = energyType;
        this.mChartType = chartType;
        this.mGroup = group;
        this.mRelatinId = relationId;
        this.currentDate = currentDate;
        onLoadStart();
        HttpUtil.getData(mContext, HttpConstants.API_ENERGY_SPECIFIED_TIME_DATA + "edtId=" + energyType + "&id=" + chartType
                + "&type=" + group + "&relation=" + relationId + "&date=" + currentDate, mCrossEleHttpInfo);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void loadData(int i, int i1, int i2) {

    }

    // 设置指标
    public void setIndicator(String indicator) {
        // Only stored here. The new indicator takes effect at the next invalidateViews and the
        // next query-button tap.
        this.mIndicatorName = indicator;
    }

    @Override
    public void invalidateViews() {
        // Any unit other than "kwh", including a null unit, marks the data as water. This needs
        // mNowDataInfo from a successful response.
        if ("kwh".equals(mNowDataInfo.getUnit())) {
            isWater = false;
        } else {
            isWater = true;
        }
        if ("1".equals(mChartType) && !mFlag) {
            hideLayout();
            // 日
            if ("今日".equals(mIndicatorName)) {
                count = CyvoMexUtil.getCurrentHour();
                mMonSubSumTv2.setText(getResources().getString(R.string.day_accumulation_str));
                mEleWeekdayAveTv.setText(getResources().getString(R.string.yony_day_str));
                mLineStr1 = CyvoMexUtil.getCurrentYear() + "年" + CyvoMexUtil.getCurrentMonth() + "月" +
                        CyvoMexUtil.getFormatCurDay() + "日";
                // Calendar rolls back across month and year ends. MONTH is zero-based, hence the
                // +1, so MONTH 0 prints as 1月.
                Calendar instance = Calendar.getInstance();
                instance.add(Calendar.DATE, -1);
                mLineStr2 = instance.get(Calendar.YEAR) + "年" + (instance.get(Calendar.MONTH) + 1) +
                        "月" + instance.get(Calendar.DAY_OF_MONTH) + "日";
                // 周
            } else if ("本周".equals(mIndicatorName)) {
                mChartDateTv.setVisibility(INVISIBLE);
                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. The mapping counts a
                // Monday-start week, so Wednesday (4) gives 3 and Sunday (1) gives 7.
                int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                if (weekday == 1) {
                    count = 7;
                } else {
                    count = weekday - 1;
                }
                mMonSubSumTv2.setText(getResources().getString(R.string.day_sum_str));
                mEleWeekdayAveTv.setText(getResources().getString(R.string.yony_week_str));
                mLineStr1 = "本周用电";
                mLineStr2 = "环比上周";
                // 月
            } else if ("本月".equals(mIndicatorName)) {
                count = CyvoMexUtil.getCurrentDay();
                mMonSubSumTv2.setText(getResources().getString(R.string.month_accumulation_str));
                mEleWeekdayAveTv.setText(getResources().getString(R.string.yony_month_str));
                mLineStr1 = CyvoMexUtil.getCurrentYear() + "年" + CyvoMexUtil.getCurrentMonth() + "月";
                Calendar instance = Calendar.getInstance();
                // In January the roll-back gives MONTH 11 of the previous year, which prints as
                // 12月.
                instance.add(Calendar.MONTH, -1);
                mLineStr2 = instance.get(Calendar.YEAR) + "年" + (instance.get(Calendar.MONTH) + 1) +
                        "月";
                // 年
            } else if ("本年".equals(mIndicatorName)) {
                count = CyvoMexUtil.getCurrentMonth();
                mMonSubSumTv2.setText(getResources().getString(R.string.year_accumulation_str));
                mEleWeekdayAveTv.setText(getResources().getString(R.string.yony_year_str));
                mLineStr1 = CyvoMexUtil.getCurrentYear() + "年";
                mLineStr2 = (CyvoMexUtil.getCurrentYear() - 1) + "年";
            }
            mChartDateTv.setText(mLineStr1);
            mIndicatorWeekdayTv.setText(mLineStr1);
            mIndicatorWeekendTv.setText(mLineStr2);
            // 同比曲线
        } else if ("2".equals(mChartType) && !mFlag){
            // Only labels are set on this branch. count keeps the value an earlier month-on-month
            // pass left, or 0, and that value is passed to the line chart.
            hideLayout();
            // 日
            if ("今日".equals(mIndicatorName)) {
                mMonSubSumTv2.setText(getResources().getString(R.string.day_accumulation_str));
                mEleWeekdayAveTv.setText(getResources().getString(R.string.monm_month_str));
                mLineStr1 = CyvoMexUtil.getCurrentYear() + "年" + CyvoMexUtil.getCurrentMonth() +
                        "月" + CyvoMexUtil.getFormatCurDay() + "日";
                        // Calendar keeps the day of month unless the earlier month is shorter, in
                        // which case it clamps the day: day 31 becomes 30 when the earlier month
                        // has 30 days.
                        Calendar instance = Calendar.getInstance();
                instance.add(Calendar.MONTH, -1);
                mLineStr2 = instance.get(Calendar.YEAR) + "年" + (instance.get(Calendar.MONTH) + 1) +
                        "月" + instance.get(Calendar.DAY_OF_MONTH) + "日";
                // 周
            } else if ("本周".equals(mIndicatorName)) {
                mChartDateTv.setVisibility(INVISIBLE);
                mMonSubSumTv2.setText(getResources().getString(R.string.day_sum_str));
                mEleWeekdayAveTv.setText(getResources().getString(R.string.monm_month_str));
                mLineStr1 = "本周用电";
                mLineStr2 = "同比上月";
                // 月
            } else if ("本月".equals(mIndicatorName)) {
                mMonSubSumTv2.setText(getResources().getString(R.string.month_accumulation_str));
                mEleWeekdayAveTv.setText(getResources().getString(R.string.monm_last_year_str));
                mLineStr1 = CyvoMexUtil.getCurrentYear() + "年" + CyvoMexUtil.getCurrentMonth() +
                        "月";
                // Same month one year earlier, built by subtracting 1 from the year without using
                // a Calendar.
                mLineStr2 = (CyvoMexUtil.getCurrentYear() - 1) + "年" + CyvoMexUtil.getCurrentMonth()
                        + "月";
            }
            mChartDateTv.setText(mLineStr1);
            mIndicatorWeekdayTv.setText(mLineStr1);
            mIndicatorWeekendTv.setText(mLineStr2);
            // 柱状图
        }else {
            // Bar branch, also taken for every date query because mFlag stays true after one. 今日,
            // 本周 and 本月 show all four rows through showWeekdayAve, while 本年 and 全部 hide the
            // average rows and both legend labels.
            if ("今日".equals(mIndicatorName)) {
                mQueryByDateTv.setVisibility(VISIBLE);
                showWeekdayAve(getResources().getString(R.string.this_day_use_ele_ave2),
                        getResources().getString(R.string.this_day_use_ele_sum2),
                        getResources().getString(R.string.work_time_ave),
                        getResources().getString(R.string.not_work_time_ave));
                mLineStr1 = CyvoMexUtil.getCurrentYear() + "年" + CyvoMexUtil.getFormatCurMonth() +
                        "月" + CyvoMexUtil.getFormatCurDay() + "日";
                mIndicatorWeekdayTv.setText("上班时段");
                mIndicatorWeekendTv.setText("非上班时段");
            } else if ("本周".equals(mIndicatorName)) {
                mChartDateTv.setVisibility(INVISIBLE);
                mQueryByDateTv.setVisibility(INVISIBLE);
                showWeekdayAve(getResources().getString(R.string.this_month_use_ele_ave),
                        getResources().getString(R.string.day_sum_str),
                        getResources().getString(R.string.weekday_ave),
                        getResources().getString(R.string.weekend_ave));
                mIndicatorWeekdayTv.setText("工作日");
                mIndicatorWeekendTv.setText("非工作日");
            } else if ("本月".equals(mIndicatorName)) {
                mQueryByDateTv.setVisibility(VISIBLE);
                showWeekdayAve(getResources().getString(R.string.this_month_use_ele_ave),
                        getResources().getString(R.string.this_month_use_ele_sum),
                        getResources().getString(R.string.weekday_ave),
                        getResources().getString(R.string.weekend_ave));
                mLineStr1 = CyvoMexUtil.getCurrentYear() + "年" + CyvoMexUtil.getFormatCurMonth() +
                        "月";
                mIndicatorWeekdayTv.setText("工作日");
                mIndicatorWeekendTv.setText("非工作日");
            } else if ("本年".equals(mIndicatorName)) {
                // With the average rows hidden, the sum row carries the average title and the
                // weekday row the total. createChart writes the matching values into mEleSubSumTv2
                // and mWeekdayAveTv.
                mMonSubSumTv2.setText(getResources().getString(R.string.this_year_use_ele_ave));
                mEleWeekdayAveTv.setText(getResources().getString(
                        R.string.this_year_use_ele_sum));
                mLineStr1 = CyvoMexUtil.getCurrentYear() + "年";
                mQueryByDateTv.setVisibility(VISIBLE);
                mIndicatorWeekdayTv.setVisibility(GONE);
                mIndicatorWeekendTv.setVisibility(GONE);
                hideLayout();
            } else if ("全部".equals(mIndicatorName)) {
                mMonSubSumTv2.setText(getResources().getString(R.string.use_ele_year_ave));
                mEleWeekdayAveTv.setText(getResources().getString(R.string.use_ele_sum));
                mLineStr1 = CyvoMexUtil.getCurrentYear() + "年";
                mQueryByDateTv.setVisibility(INVISIBLE);
                mIndicatorWeekdayTv.setVisibility(GONE);
                mIndicatorWeekendTv.setVisibility(GONE);
                hideLayout();
            }
            // 如果不为 null, 表示又再次进行了查询
            if (mQueryDate1 != null) {
                // After a query for year Y and month M, the title reads "Y年M月" instead of the
                // current period.
                mLineStr1 = mQueryDate1;
            }
        }
        // In the bar branch this is the only write of the date title; the line branches have
        // already set the same text.
        mChartDateTv.setText(mLineStr1);
        createChart();
    }

    /**
     * 隐藏日平均值、周末平均值
     */
    private void hideLayout() {
        // Disabling the rows as well as hiding them stops their click listeners from drawing an
        // average line. INVISIBLE keeps their space, so the remaining rows do not shift.
        mDailyAveRl.setEnabled(false);
        mWeekendAveRl.setEnabled(false);
        mDailySumRl.setGravity(Gravity.CENTER);
        mWeekdayAveRl.setGravity(Gravity.CENTER);
        mDailyAveRl.setVisibility(INVISIBLE);
        mWeekendAveRl.setVisibility(INVISIBLE);
    }

    /**
     * 显示 TextView
     */
    private void showWeekdayAve(String monSubAve, String monSubSum, String weekdayAve,
                                String weekendAve) {
        // Undoes hideLayout's enabling and visibility, but not the centered gravity that
        // hideLayout set.
        mDailyAveRl.setEnabled(true);
        mWeekendAveRl.setEnabled(true);
        mDailyAveRl.setVisibility(VISIBLE);
        mWeekendAveRl.setVisibility(VISIBLE);
        // A line chart leaves a percent here; the bar chart writes the average over it.
        mWeekdayAveTv.setText("0");
        mMonSubAveTv2.setText(monSubAve);
        mMonSubSumTv2.setText(monSubSum);
        mEleWeekdayAveTv.setText(weekdayAve);
        mEleWeekendAveTv.setText(weekendAve);
    }

    public void createChart() {
        // getData is used only when getDatas is null. The x and y lists stay index-aligned with
        // one entry per point, and an empty series gives empty lists.
        List<BarOrLineDataInfo> datas = mNowDataInfo.getDatas();
        if (datas == null) {
            datas = mNowDataInfo.getData();
        }
        ArrayList<String> xDataList = new ArrayList<String>();
        ArrayList<Float> yDataList = new ArrayList<Float>();
        for (int i = 0; i < datas.size(); i++) {
            BarOrLineDataInfo info = datas.get(i);
            xDataList.add(info.getDate());
            yDataList.add(info.getVal());
        }
        // 环比曲线图
        if ("1".equals(mChartType) && !mFlag) {
            mEleSubSumTv2.setText("" + mNowDataInfo.getSumVal());
            creatLineChart(xDataList, yDataList, mMomDataInfo);
            // 同比曲线图
        } else if ("2".equals(mChartType) && !mFlag) {
            mEleSubSumTv2.setText("" + mNowDataInfo.getSumVal());
            creatLineChart(xDataList, yDataList, mYoyDataInfo);

        } else {
            float monSubVal;
            String aveTitle;
            if("本年".equals(mIndicatorName) || "全部".equals(mIndicatorName)){
                // Math.round gives a whole number, e.g. 12.6 becomes 13. The same number is used
                // for the bar chart's average line and for the displayed text.
                monSubVal = Math.round(mNowDataInfo.getAveVal());
                mEleSubSumTv2.setText("" + Math.round((mNowDataInfo.getAveVal())));
                mWeekdayAveTv.setText("" +  mNowDataInfo.getSumVal());
                // The average title comes from the sum row here, because hideLayout has hidden the
                // average row for these indicators.
                aveTitle = mMonSubSumTv2.getText().toString().trim();
            } else {
                monSubVal = Math.round(mNowDataInfo.getAveVal());
                mEleSubAveTv2.setText("" + Math.round((mNowDataInfo.getAveVal())));
                mEleSubSumTv2.setText("" + mNowDataInfo.getSumVal());
                aveTitle = mMonSubAveTv2.getText().toString();
            }
            // A new bar chart is built on every call and replaces whatever the container held, so
            // at most one chart is attached at a time.
            mMonUseBarView = new MonthBarChartView(this, mContext, mIndicatorName,
                    aveTitle, monSubVal, isWater);
            mMonUseBarView.setData(xDataList, yDataList, 10f, mLineStr1);
            mCrossEleSubChartRl.removeAllViews();
            mCrossEleSubChartRl.addView(mMonUseBarView);
        }
    }

    /**
     * 对比曲线图
     */
    private void creatLineChart(List<String> xDataList, List<Float> yDataList, BarOrLineChartInfo
            thanDataInfo) {
        if (mCompareDataInfo == null) {
            return;
        }

        // A positive ratio is shown as it is, with the up icon. Zero or a negative ratio is
        // negated and shown with the down icon, so -8.5 reads 8.5% with the down arrow.
        if (mCompareDataInfo.getThanVal() > 0) {
            mWeekdayAveTv.setText(mCompareDataInfo.getThanVal() + "%");
            mOverviewImage.setVisibility(VISIBLE);
            mOverviewImage.setImageResource(R.mipmap.icon_overview_up);
        } else {
            mWeekdayAveTv.setText((0 - mCompareDataInfo.getThanVal()) + "%");
            mOverviewImage.setVisibility(VISIBLE);
            mOverviewImage.setImageResource(R.mipmap.icon_overview_down);
        }
        // Only the values of the comparison series are read; the x labels come from the current
        // series.
        List<BarOrLineDataInfo> datas = thanDataInfo.getDatas();
        if (datas == null) {
            datas = thanDataInfo.getData();
        }
        ArrayList<Float> thanDataList = new ArrayList<Float>();
        for (int i = 0; i < datas.size(); i++) {
            BarOrLineDataInfo info = datas.get(i);
            thanDataList.add(info.getVal());
        }
        mLineChartView = new MonthLineChartView(mContext, isWater, mNowDataInfo.getSumVal(), count);
        mLineChartView.setData(xDataList, yDataList, thanDataList, 10f, mLineStr1, mLineStr2);
        // Clearing the bar chart reference disables the average-row taps for as long as this line
        // chart is shown.
        mMonUseBarView = null;
        mCrossEleSubChartRl.removeAllViews();
        mCrossEleSubChartRl.addView(mLineChartView);
    }

    /**
     * 年、月、日查询
     */
    public void showTimeDialog(int type) {
        // This view is passed to the dialog as its LoadInterface. The year, year-month and
        // full-date loadData overrides below store the choice and reload.
        TimeSelectDialog dialog = new TimeSelectDialog(mContext, R.style.NoTitleDialog, this, type);
        dialog.show();
        // 设置默认的时间
        dialog.setSelectDate(year, month, day);
    }

    // 未选择日时的查询
    @Override
    public void loadData(String year, String month) {
        // year and month must be numeric strings, or Integer.parseInt throws. The title keeps them
        // as given, while the request gets the changeFormat result.
        this.year = year;
        this.month = month;
        this.day = "";
        mQueryDate1 = year + "年" + month + "月";
        downloadData(CyvoMexUtil.changeFormat(Integer.parseInt(year), Integer.parseInt(month)));
    }

    // 未选日、月时的查询
    @Override
    public void loadData(String year) {
        // The bare year string is sent unchanged as the date parameter.
        this.year = year;
        this.month = "";
        this.day = "";
        mQueryDate1 = year + "年";
        downloadData(year);
    }

    // 选择完整日期时查询
    @Override
    public void loadData(String year, String month, String day) {
        // day is stored so that the next dialog opens on the full date.
        this.year = year;
        this.month = month;
        this.day = day;
        mQueryDate1 = year + "年" + month + "月" + day + "日";
        downloadData(CyvoMexUtil.changeFormat(Integer.parseInt(year), Integer.parseInt(month),
                Integer.parseInt(day)));
    }

    /**
     * 加载业务数据
     *
     * @param date 时间
     */
    public void downloadData(String date) {
        // 开始加载
        loadData(mEnergyType, mChartType, mGroup, mRelatinId, date);
    }

    public void setWeekdayAve(int data) {
        // Written as an integer string that the weekday-row tap later parses with Float.valueOf,
        // so 42 becomes 42.0 for the average line.
        mWeekdayAveTv.setText("" + data);
    }

    public void setWeekendAve(int data) {
        // mWeekendAveTv is written only here, so its row keeps whatever value was last set.
        mWeekendAveTv.setText("" + data);
    }

}
