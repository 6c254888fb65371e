/*
 * Shows a before/after comparison across two periods, one column per day, and counts down to a
 * finish time. After initView inflates and binds the layout, setData clears and refills eleven row
 * layouts with energy differences, dates, humidity labels and day numbers. It also sets average
 * temperature and humidity texts and draws two line charts, one of energy values and one of
 * temperatures, with the longer period deciding the number of columns. The countdown runs on a
 * background thread that posts ticks to mHandler; mHandler recomputes the text with getTimeDiff
 * and clears the shared isTiming flag at zero, and stopTiming clears the same flag from outside. A
 * click on the remaining-time row uses the activity stored by showRemainTime and the project id
 * stored by setData.
 */
package com.cyvomex.phone_runze.server.projectlist.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.beltato.core.basecontent.base.BaseRelativeLayout;
import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.chart.MyMarkerView;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.server.projectlist.activity.CompareTestActivity;
import com.cyvomex.phone_runze.server.projectlist.model.ReformDetailsInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompareTestLineChartView extends BaseRelativeLayout {
    /**
     * 能耗对比 line_chart
     */
    TextView mTestRemainTimeTv;

    LinearLayout mEnergyConsumpDifferenceLl;

    /**
     * Included layout that holds the energy chart, its background columns and its date and day
     * rows; initView looks up the private fields below inside it.
     */
    View mEnergyCompareView;
    private LinearLayout mEnergyDiffBgLinear;
    private LinearLayout mEnergyDateBeforeLinear;
    private LineChart mEnergyLineChart;
    private LinearLayout mEnergyDateAfterLinear;
    private LinearLayout mEnergyDaysLinear;

    /**
     * 温度 humidity_line_chart
     */
    TextView mAverageTempTv;

    TextView mHumidityTv;

    TextView mTempDifferenceTv;

    /**
     * Included layout of the same kind as the energy one, but its chart plots the temperatures of
     * each period, and its two humidity rows are made visible in initView.
     */
    View mHumidityCompareView;
    private LinearLayout mHumidityDateBeforeLinear;
    private LineChart mHumidityLineChart;
    private LinearLayout mHumidityDateAfterLinear;
    private LinearLayout mHumidityBgLinear;
    private LinearLayout mHumidityBeforeLinear;
    private LinearLayout mHumidityAfterLinear;
    private LinearLayout mHumidityDaysLinear;

    /**
     * 去改造剩余时间
     */
    RelativeLayout mRemainTimeTestRl;

    /**
     * 分割线
     */
    TextView mDeviderLineTv;

    private CompareTestActivity compareTestActivity;

    /**
     * Finish time as given by the model, read as yyyyMMddHH digits by getTimeDiff on every
     * countdown tick.
     */
    private String mFinishDate;
    /**
     * Countdown thread started by setData; replaced on each later call that starts a new
     * countdown.
     */
    private Thread mThread;

    private String mProjectId;

    public CompareTestLineChartView(Context context) {
        super(context);
    }

    public CompareTestLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_compare_test_linechart, this);
        ButterKnife.bind(this);
        // The chart frame inside the energy compare view is forced to full width and a 158 dp
        // height; the humidity compare view keeps the size its layout gives it.
        FrameLayout frameLayout = (FrameLayout) mEnergyCompareView.findViewById(R.id.frame_linechart);
        LinearLayout.LayoutParams energyParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
        energyParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        energyParams.height = ScreenUtil.dip2px(mContext, 158);
        frameLayout.setLayoutParams(energyParams);

        mEnergyDiffBgLinear = (LinearLayout) mEnergyCompareView.findViewById(R.id.ll_compare_test_linechart_bg);
        mEnergyDateBeforeLinear = (LinearLayout) mEnergyCompareView.findViewById(R.id.ll_date_before_remodel);
        mEnergyLineChart = (LineChart) mEnergyCompareView.findViewById(R.id.line_chart);
        mEnergyDateAfterLinear = (LinearLayout) mEnergyCompareView.findViewById(R.id.ll_date_after_remodel);
        mEnergyDaysLinear = (LinearLayout) mEnergyCompareView.findViewById(R.id.ll_days);

        mHumidityBgLinear = (LinearLayout) mHumidityCompareView.findViewById(R.id.ll_compare_test_linechart_bg);
        mHumidityDateBeforeLinear = (LinearLayout) mHumidityCompareView.findViewById(R.id.ll_date_before_remodel);
        mHumidityBeforeLinear = (LinearLayout) mHumidityCompareView.findViewById(R.id.ll_humidity_before_remodel);
        mHumidityBeforeLinear.setVisibility(View.VISIBLE);
        mHumidityLineChart = (LineChart) mHumidityCompareView.findViewById(R.id.line_chart);
        mHumidityDateAfterLinear = (LinearLayout) mHumidityCompareView.findViewById(R.id.ll_date_after_remodel);
        mHumidityAfterLinear = (LinearLayout) mHumidityCompareView.findViewById(R.id.ll_humidity_after_remodel);
        mHumidityAfterLinear.setVisibility(View.VISIBLE);
        mHumidityDaysLinear = (LinearLayout) mHumidityCompareView.findViewById(R.id.ll_days);
    }

    /**
     * Rebuilt on every drawLineChart call. set1 holds the first period in blue and set2 the second
     * in green, so after setData they hold the temperature chart's sets.
     */
    private LineDataSet set1;
    private LineDataSet set2;

    private ArrayList<LineDataSet> dataSets;

    /**
     * 画线图
     *
     * @param lineChart
     */
    private void drawLineChart(final LineChart lineChart, ReformDetailsInfo reformDetailsInfo, final boolean isHumityCompare) {
        // Chart settings, legend and marker are reapplied each time, so the same chart can be
        // drawn again with new data.
        initLineChart(lineChart);

        List<ReformDetailsInfo.PhasesBean> beforeList = reformDetailsInfo.getPhases_1();
        List<ReformDetailsInfo.PhasesBean> afterList = reformDetailsInfo.getPhases_2();
        ArrayList<String> xVals = new ArrayList<>();
        // The x labels follow the longer list. For example, 5 days before and 3 after give the
        // labels 第1天 to 第5天; when the lists are the same length, the else branch uses the after
        // list.
        if (beforeList.size() > afterList.size()) {
            for (int j = 0; j < beforeList.size(); j++) {
                xVals.add("第" + (j + 1) + "天");
            }
        } else {
            for (int j = 0; j < afterList.size(); j++) {
                xVals.add("第" + (j + 1) + "天");
            }
        }

        ArrayList<Entry> values = new ArrayList<Entry>();
        // Each entry takes its list position as the x index, and empty readings are skipped. A
        // missing day therefore leaves a gap at its own index rather than shifting later points
        // left. The temperature chart reads getTemperature and the energy chart reads getVal.
        for (int i = 0; i < beforeList.size(); i++) {
            ReformDetailsInfo.PhasesBean phasesBeen = beforeList.get(i);
            if (isHumityCompare) {
                if (!"".equals(phasesBeen.getTemperature())) {
                    values.add(new Entry(Float.valueOf(phasesBeen.getTemperature()), i));
                }
            }
            if (!isHumityCompare) {
                if (!"".equals(phasesBeen.getVal())) {
                    values.add(new Entry(Float.valueOf(phasesBeen.getVal()), i));
                }
            }
        }
        // create a dataset and give it a type
        set1 = new LineDataSet(values, "");
        // Both sets use the left axis, so the two periods share one y scale even though the axis
        // itself is hidden.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ContextCompat.getColor(mContext, R.color.blue_text_color));
        set1.setCircleColor(ContextCompat.getColor(mContext, R.color.blue_text_color));
        set1.setCircleColorHole(ContextCompat.getColor(mContext, R.color.blue_text_color));
        set1.setCircleSize(3f);
        set1.setLineWidth(1f);
        set1.setFillAlpha(65);
        set1.setFillColor(ContextCompat.getColor(mContext, R.color.bg_overview_color));
        set1.setDrawHighlightIndicators(false);
        set1.setHighLightColor(ContextCompat.getColor(mContext, R.color.light_grey_text_color));
        set1.setDrawCircleHole(true);
        set1.setValueTextSize(12);
        set1.setValueTextColor(ContextCompat.getColor(mContext, R.color.blue_text_color));

        // The value label drops the fraction with an int cast, so 23.7 shows as "23°C" on the
        // temperature chart and as "23" on the energy chart.
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                if (isHumityCompare) {
                    return (int) value + "°C";
                } else {
                    return "" + (int) value;
                }
            }
        });

        // The second period's indices also start at 0, so day i of both periods sits at the same x
        // position.
        ArrayList<Entry> values2 = new ArrayList<>();
        for (int i = 0; i < afterList.size(); i++) {
            ReformDetailsInfo.PhasesBean phasesBeen = afterList.get(i);
            if (isHumityCompare) {
                if (!"".equals(phasesBeen.getTemperature())) {
                    values2.add(new Entry(Float.valueOf(phasesBeen.getTemperature()), i));
                }
            }
            if (!isHumityCompare) {
                if (!"".equals(phasesBeen.getVal())) {
                    values2.add(new Entry(Float.valueOf(phasesBeen.getVal()), i));
                }
            }
        }
        // create a dataset and give it a type
        set2 = new LineDataSet(values2, "");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setColor(ContextCompat.getColor(mContext, R.color.green_line_chart_color));
        set2.setCircleColor(ContextCompat.getColor(mContext, R.color.green_line_chart_color));
        set2.setCircleColorHole(ContextCompat.getColor(mContext, R.color.green_line_chart_color));
        set2.setCircleSize(3f);
        set2.setLineWidth(1f);
        set2.setFillAlpha(65);
        set2.setFillColor(ContextCompat.getColor(mContext, R.color.bg_overview_color));
        set2.setDrawHighlightIndicators(false);
        set2.setHighLightColor(ContextCompat.getColor(mContext, R.color.light_grey_text_color));
        set2.setDrawCircleHole(true);
        set2.setValueTextSize(12);
        set2.setValueTextColor(ContextCompat.getColor(mContext, R.color.green_line_chart_color));

        set2.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                if (isHumityCompare) {
                    return (int) value + "°C";
                } else {
                    return "" + (int) value;
                }
            }
        });

        // set1 is added first, so the first period is drawn underneath the second.
        dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1); // add the datasets
        dataSets.add(set2);
        /**
         * 长度不一致折线图
         */
        LineData data = new LineData(xVals, dataSets);
        data.setDrawValues(true);
        lineChart.setData(data);
        // This second one-second linear animation starts once the data is set, replacing the one
        // that initLineChart started on the empty chart.
        lineChart.animateX(1000, Easing.EasingOption.Linear);
    }

    //声明一个MarkerView
    private MyMarkerView mv;

    /**
     * Turns the chart into a bare plot: the description, no-data text, legend and all axes are
     * emptied or hidden. The dates, day labels and background columns drawn by the row layouts act
     * as its frame.
     */
    private void initLineChart(LineChart mLineChart) {
        mLineChart.setDoubleTapToZoomEnabled(false); //设置不能双击放大缩小
        mLineChart.setNoDataTextDescription(""); //设置空表示的描述
        mLineChart.setNoDataText("");
        mLineChart.setDescription("");
        mLineChart.setScaleEnabled(false);
        mLineChart.setTouchEnabled(false);
        mLineChart.setDragEnabled(true);
        mLineChart.setDrawGridBackground(false);

        //设置缩放
        mLineChart.setPinchZoom(true);

        mLineChart.animateX(1000);

        Typeface.createFromAsset(mContext.getAssets(), "chart/OpenSans-Regular.ttf");

        //获取此图表的图例
        Legend l = mLineChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setForm(Legend.LegendForm.SQUARE);//样式
        l.setFormSize(0f);//图例形状大小
        l.setTextSize(0f);
        l.setXEntrySpace(0f);//设置图例项之间的横向距离

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setEnabled(false);

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setStartAtZero(false);
        leftAxis.setEnabled(false);

        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setStartAtZero(false);
        rightAxis.setEnabled(false);

        // A fresh marker view is created and attached on every call, replacing the one held in mv.
        mv = new MyMarkerView(mContext, R.layout.custom_marker_view);
        mLineChart.setMarkerView(mv);
    }

    /**
     * 能耗消耗差
     *
     * @param energyLinear
     */
    public void addEnergyDiffView(LinearLayout energyLinear, String energyValueText) {
        // Every cell gets width 0 and weight 1, so N cells split the row equally and line up with
        // the N day columns. With 5 days, each cell takes a fifth of the row.
        View energyView = LayoutInflater.from(mContext).inflate(R.layout.item_compare_test, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        energyView.setLayoutParams(param);
        TextView energyValueTv = (TextView) energyView.findViewById(R.id.tv_energy_consumption_difference);
        energyValueTv.setText(energyValueText);
        energyLinear.addView(energyView);
    }

    /**
     * 日期
     *
     * @param linear
     */
    public void addDateView(LinearLayout linear, String dateText, int colorType) {
        // Cells use the same equal-weight rule as the energy row. Before and after dates get the
        // two line colours; any other colorType, such as the humidity and day labels passed by
        // setData, falls back to light grey.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_compare_test_date, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        view.setLayoutParams(param);
        TextView dateTv = (TextView) view.findViewById(R.id.tv_date);
        if (colorType == Constants.BEFORE_REMODEL_DATE_TEXTCOLOR) {
            dateTv.setTextColor(ContextCompat.getColor(mContext, R.color.blue_text_color));
        } else if (colorType == Constants.AFTER_REMODEL_DATE_TEXTCOLOR) {
            dateTv.setTextColor(ContextCompat.getColor(mContext, R.color.green_line_chart_color));
        } else {
            dateTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_text_color));
        }
        dateTv.setText(dateText);
        linear.addView(view);
    }


    /**
     * 线图背景
     *
     * @param linechartBgLinear 背景LL
     */
    public void addLineChartBgView(LinearLayout linechartBgLinear) {
        // One full-height, equal-weight background cell per day, forming the column behind that
        // day's chart point.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_compare_test_linechart_bg, null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(param);
        linechartBgLinear.addView(view);
    }

    /**
     * Sets side offsets of 20 dp plus half of one day's share of the screen width, minus 30 px, so
     * the first and last points move in toward their columns. For example, a 1080 px screen and 6
     * days give 1080 / 6 / 2 = 90, so each side gets dip2px(20) + 60. An empty list leaves the
     * offsets unchanged and avoids dividing by zero. Top and bottom always get 20 dp.
     */
    public void setChartMargin(LineChart lineChart, List<ReformDetailsInfo.PhasesBean> phases_1) {
        if (phases_1.size() > 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWdith = dm.widthPixels / phases_1.size() / 2;
            RelativeLayout.LayoutParams lineChartParams = (RelativeLayout.LayoutParams) lineChart.getLayoutParams();
            lineChart.setViewPortOffsets(ScreenUtil.dip2px(mContext, 20) + screenWdith - 30, ScreenUtil.dip2px(mContext, 20), ScreenUtil.dip2px(mContext, 20) + screenWdith - 30, ScreenUtil.dip2px(mContext, 20));
            lineChart.setLayoutParams(lineChartParams);
        }
    }

    /**
     * 展示去改造剩余时间
     *
     * @param compareTestActivity
     * @param isShow
     */
    public void showRemainTime(CompareTestActivity compareTestActivity, boolean isShow) {
        // The activity is stored for the click listener; until this runs, the listener passes null
        // to TipUtil.
        this.compareTestActivity = compareTestActivity;
        if (isShow) {
            mRemainTimeTestRl.setVisibility(VISIBLE);
            mDeviderLineTv.setVisibility(VISIBLE);
        } else {
            mRemainTimeTestRl.setVisibility(GONE);
            mDeviderLineTv.setVisibility(GONE);
        }
    }

    /**
     * 数据填充
     *
     * @param reformDetailsInfo
     */
    public void setData(ReformDetailsInfo reformDetailsInfo, String projectId) {
        mProjectId = projectId;
        //剩余时间
        mFinishDate = reformDetailsInfo.getFinishDate();
        String diffTime = getTimeDiff(mFinishDate);
        if ("00时00分00秒".equals(diffTime)) {
            mTestRemainTimeTv.setText(diffTime);
        } else {
            if (!"".equals(mFinishDate)) {
                // The background thread only posts message 1 once per second. The text itself is
                // updated in mHandler on the thread that created this view. The loop stops when
                // isTiming turns false, either at zero or through stopTiming. A thread left from an
                // earlier call is interrupted first.
                if (mThread != null) {
                    mThread.interrupt();
                }
                mThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            while (isTiming) {
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                                Thread.sleep(1000);
                            }
                        } catch (InterruptedException e) {
                            // An interrupt during the sleep ends the thread here; the exception is
                            // only printed.
                            e.printStackTrace();
                        }
                    }
                });

                mThread.start();
            }

        }

        // Rows are cleared before rebuilding so cells from an earlier call do not pile up. Because
        // this happens before the null check, a model with a missing period list leaves the rows
        // empty while the charts and average texts keep their old content.
        removeChildViews();
        // Per-period sums and counts of the readings that are present. Empty strings are skipped,
        // so an average covers only the days that have a value.
        int temp1Count = 0;
        int temp1Sum = 0;
        int temp2Count = 0;
        int temp2Sum = 0;
        int humidity1Count = 0;
        int humidity1Sum = 0;
        int humidity2Count = 0;
        int humidity2Sum = 0;
        List<ReformDetailsInfo.PhasesBean> phases_1 = reformDetailsInfo.getPhases_1();
        List<ReformDetailsInfo.PhasesBean> phases_2 = reformDetailsInfo.getPhases_2();

        if (phases_1 == null || phases_2 == null) {
            return;
        }

        // The longer period drives the loop, the chart margins and the number of columns, and a
        // tie goes to the else branch. For days beyond the shorter period, that period's rows get
        // "-" or "" cells so every row keeps one cell per column.
        if (phases_1.size() > phases_2.size()) {
            setChartMargin(mEnergyLineChart, phases_1);
            setChartMargin(mHumidityLineChart, phases_1);
            for (int i = 0; i < phases_1.size(); i++) {
                ReformDetailsInfo.PhasesBean phases_1Bean = phases_1.get(i);
//能耗
                //怼接温度
                if (!"".equals(phases_1Bean.getTemperature())) {
                    // Temperatures and humidities are parsed as whole numbers here, while
                    // drawLineChart reads the same temperature strings as floats.
                    temp1Sum += Integer.parseInt(phases_1Bean.getTemperature());
                    temp1Count++;
                }
                //怼接湿度
                if (!"".equals(phases_1Bean.getHumidity())) {
                    humidity1Sum += Integer.parseInt(phases_1Bean.getHumidity());
                    humidity1Count++;
                }
                if (i < phases_2.size()) {
                    ReformDetailsInfo.PhasesBean phases_2Bean = phases_2.get(i);
                    //怼接温度
                    if (!"".equals(phases_2Bean.getTemperature())) {
                        temp2Sum += Integer.parseInt(phases_2Bean.getTemperature());
                        temp2Count++;
                    }
                    //怼接湿度
                    if (!"".equals(phases_2Bean.getHumidity())) {
                        humidity2Sum += Integer.parseInt(phases_2Bean.getHumidity());
                        humidity2Count++;
                    }

                    // Shows the absolute daily gap, so before 120 and after 95 give 25. If either
                    // value is empty, the cell shows "-".
                    if (!"".equals(phases_1Bean.getVal()) && !"".equals(phases_2Bean.getVal())) {
                        int val = Math.abs(Integer.parseInt(phases_1Bean.getVal()) - Integer.parseInt(phases_2Bean.getVal()));
                        addEnergyDiffView(mEnergyConsumpDifferenceLl, String.valueOf(val));
                    } else {
                        addEnergyDiffView(mEnergyConsumpDifferenceLl, "-");
                    }
                    //获得时间string yyyyMMdd
                    String date = phases_2Bean.getName();
                    // A name in yyyyMMdd form becomes "MM/dd" from characters 4 to 5 and 6 to 7,
                    // so the name must be at least 8 characters long.
                    String energyDate = date.substring(4, 6) + "/" + date.substring(6, 8);
                    int colorType = Constants.AFTER_REMODEL_DATE_TEXTCOLOR;
                    addDateView(mEnergyDateAfterLinear, energyDate, colorType);
                    addDateView(mHumidityDateAfterLinear, energyDate, colorType);
                    // The humidity text is built from the raw string, so an empty reading still
                    // shows "湿度  %".
                    addDateView(mHumidityAfterLinear, "湿度" + "  " + phases_2Bean.getHumidity() + "%", Constants.HUMIDITY_TEXTCOLOR);
                } else {
                    addEnergyDiffView(mEnergyConsumpDifferenceLl, "-");
                    addDateView(mEnergyDateAfterLinear, "", Constants.AFTER_REMODEL_DATE_TEXTCOLOR);
                    addDateView(mHumidityDateAfterLinear, "", Constants.AFTER_REMODEL_DATE_TEXTCOLOR);
                    addDateView(mHumidityAfterLinear, "", Constants.HUMIDITY_TEXTCOLOR);
                }

                // One background column per day is added to both charts, in step with the cell
                // rows.
                addLineChartBgView(mEnergyDiffBgLinear);

                /**
                 * 日期处理
                 */
                String date = phases_1Bean.getName();
                String energyDate = date.substring(4, 6) + "/" + date.substring(6, 8);
                int colorType = Constants.BEFORE_REMODEL_DATE_TEXTCOLOR;
                addDateView(mEnergyDateBeforeLinear, energyDate, colorType);

                addDateView(mEnergyDaysLinear, "第" + (i + 1) + "天", Constants.HUMIDITY_TEXTCOLOR);

                /**
                 * 湿度
                 */
                addLineChartBgView(mHumidityBgLinear);
                /**
                 * 日期
                 */
                addDateView(mHumidityDateBeforeLinear, energyDate, colorType);
                addDateView(mHumidityBeforeLinear, "湿度" + "  " + phases_1Bean.getHumidity() + "%", Constants.HUMIDITY_TEXTCOLOR);
                addDateView(mHumidityDaysLinear, "第" + (i + 1) + "天", Constants.HUMIDITY_TEXTCOLOR);
            }
        } else {
            // This branch mirrors the one above with the roles swapped: the second period drives
            // the columns, and the first period gets the placeholder cells once it runs out.
            setChartMargin(mEnergyLineChart, phases_2);
            setChartMargin(mHumidityLineChart, phases_2);
            for (int i = 0; i < phases_2.size(); i++) {
                ReformDetailsInfo.PhasesBean phases_2Bean = phases_2.get(i);
                //怼接温度
                if (!"".equals(phases_2Bean.getTemperature())) {
                    temp2Sum += Integer.parseInt(phases_2Bean.getTemperature());
                    temp2Count++;
                }
                //怼接湿度
                if (!"".equals(phases_2Bean.getHumidity())) {
                    humidity2Sum += Integer.parseInt(phases_2Bean.getHumidity());
                    humidity2Count++;
                }
                if (i < phases_1.size()) {
                    ReformDetailsInfo.PhasesBean phases_1Bean = phases_1.get(i);
                    //怼接温度
                    if (!"".equals(phases_1Bean.getTemperature())) {
                        temp1Sum += Integer.parseInt(phases_1Bean.getTemperature());
                        temp1Count++;
                    }

                    //怼接湿度
                    if (!"".equals(phases_1Bean.getHumidity())) {
                        humidity1Sum += Integer.parseInt(phases_1Bean.getHumidity());
                        humidity1Count++;
                    }
                    if (!"".equals(phases_1Bean.getVal()) && !"".equals(phases_2Bean.getVal())) {
                        int val = Math.abs(Integer.parseInt(phases_1Bean.getVal()) - Integer.parseInt(phases_2Bean.getVal()));
                        addEnergyDiffView(mEnergyConsumpDifferenceLl, String.valueOf(val));
                    } else {
                        addEnergyDiffView(mEnergyConsumpDifferenceLl, "-");
                    }
                    //获得时间string yyyyMMdd
                    String date = phases_1Bean.getName();
                    String energyDate = date.substring(4, 6) + "/" + date.substring(6, 8);
                    int colorType = Constants.BEFORE_REMODEL_DATE_TEXTCOLOR;
                    addDateView(mEnergyDateBeforeLinear, energyDate, colorType);
                    addDateView(mHumidityDateBeforeLinear, energyDate, colorType);
                    addDateView(mHumidityBeforeLinear, "湿度" + "  " + phases_1Bean.getHumidity() + "%", Constants.HUMIDITY_TEXTCOLOR);
                } else {
                    addEnergyDiffView(mEnergyConsumpDifferenceLl, "-");
                    addDateView(mEnergyDateBeforeLinear, "", Constants.BEFORE_REMODEL_DATE_TEXTCOLOR);
                    addDateView(mHumidityDateBeforeLinear, "", Constants.BEFORE_REMODEL_DATE_TEXTCOLOR);
                    addDateView(mHumidityBeforeLinear, "", Constants.HUMIDITY_TEXTCOLOR);
                }

                addLineChartBgView(mEnergyDiffBgLinear);

                /**
                 * 日期处理
                 */
                String date = phases_2Bean.getName();
                String energyDate = date.substring(4, 6) + "/" + date.substring(6, 8);
                int colorType = Constants.AFTER_REMODEL_DATE_TEXTCOLOR;
                addDateView(mEnergyDateAfterLinear, energyDate, colorType);
                addDateView(mEnergyDaysLinear, "第" + (i + 1) + "天", Constants.HUMIDITY_TEXTCOLOR);

                /**
                 * 湿度
                 */
                addLineChartBgView(mHumidityBgLinear);
                /**
                 * 日期
                 */
                addDateView(mHumidityDateAfterLinear, energyDate, colorType);
                addDateView(mHumidityAfterLinear, "湿度" + "  " + phases_2Bean.getHumidity() + "%", Constants.HUMIDITY_TEXTCOLOR);
                addDateView(mHumidityDaysLinear, "第" + (i + 1) + "天", Constants.HUMIDITY_TEXTCOLOR);
            }
        }

        // The averages use integer division, so a sum of 71 over 3 days shows 23; a period with no
        // readings shows 0, giving, for example, "23-0°C".
        mAverageTempTv.setText(getAverageVal(temp1Sum, temp1Count) + "-" + getAverageVal(temp2Sum, temp2Count) + "°C");
        mHumidityTv.setText(getAverageVal(humidity1Sum, humidity1Count) + "%-" + getAverageVal(humidity2Sum, humidity2Count) + "%");
        // This is the gap between the two side averages, as the daily energy gap is. For example,
        // 24 and 21 give 3.
        mTempDifferenceTv.setText(Math.abs(getAverageVal(temp1Sum, temp1Count) - getAverageVal(temp2Sum, temp2Count)) + "°C");

        /**
         * 画线
         */
        drawLineChart(mEnergyLineChart, reformDetailsInfo, false);
        drawLineChart(mHumidityLineChart, reformDetailsInfo, true);

    }


    /**
     * Empties all eleven row layouts that setData fills. The charts are not cleared here because
     * drawLineChart gives them new data.
     */
    private void removeChildViews() {
        mEnergyConsumpDifferenceLl.removeAllViews();
        mEnergyDateBeforeLinear.removeAllViews();
        mEnergyDateAfterLinear.removeAllViews();
        mHumidityDateBeforeLinear.removeAllViews();
        mHumidityDateAfterLinear.removeAllViews();
        mHumidityBeforeLinear.removeAllViews();
        mHumidityAfterLinear.removeAllViews();
        mEnergyDiffBgLinear.removeAllViews();
        mHumidityBgLinear.removeAllViews();
        mHumidityDaysLinear.removeAllViews();
        mEnergyDaysLinear.removeAllViews();
    }

    /**
     * Integer mean that drops any remainder, so 65 over 3 gives 21. A count of 0 returns 0 instead
     * of dividing by zero.
     */
    private int getAverageVal(int sumVal, int measurementCount) {
        int averageVal;
        if (measurementCount == 0) {
            averageVal = 0;
        } else {
            averageVal = sumVal / measurementCount;
        }
        return averageVal;
    }

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that builds
     * this view, and the text changes run there. Only what == 1, the countdown tick, is handled.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String diffTime = getTimeDiff(mFinishDate);
                    mTestRemainTimeTv.setText(diffTime);
                    // Reaching zero clears the flag, so the background loop ends once its current
                    // sleep is over.
                    if ("00时00分00秒".equals(diffTime)) {
                        isTiming = false;
                    }
                    break;
            }
        }
    };

    /**
     * Flag shared by the countdown thread, the handler and stopTiming; it starts true and is
     * cleared by the handler at zero or by stopTiming.
     */
    private boolean isTiming = true;

    /**
     * Builds the time left until the finish hour from characters 0 to 9 (yyyyMMddHH), with minutes
     * and seconds fixed at 00, in the default time zone. It returns "" for an empty input or a
     * parse failure, and the zero text once the time has passed. For example, 93784000 ms left
     * gives "1天02时03分04秒", and the day part is left out when it is zero.
     */
    private String getTimeDiff(String mFinishDate) {
        String diffTime = "";
        if ("".equals(mFinishDate)) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date finishDate = simpleDateFormat.parse(
                    mFinishDate.substring(0, 4) +
                            "-" + mFinishDate.substring(4, 6) +
                            "-" + mFinishDate.substring(6, 8) +
                            " " + mFinishDate.substring(8, 10) + ":00:00");
            Date currentDate = new Date(System.currentTimeMillis());

            long diff = finishDate.getTime() - currentDate.getTime();

            if (diff <= 0) {
                return "00时00分00秒";
            }
            // A day is 86,400,000 ms, which fits in an int; multiplying it by the long day count
            // makes the rest of the arithmetic long.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            long sec = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
            StringBuffer stringBuffer = new StringBuffer();
            if (days > 0) {
                stringBuffer.append(days).append("天");
            }
            // Hours, minutes and seconds are padded to two digits; days are not.
            if (hours < 10) {
                stringBuffer.append(0);
            }
            stringBuffer.append(hours).append("时");
            if (minutes < 10) {
                stringBuffer.append(0);
            }
            stringBuffer.append(minutes).append("分");
            if (sec < 10) {
                stringBuffer.append(0);
            }
            stringBuffer.append(sec).append("秒");
            diffTime = stringBuffer.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffTime;
    }


    /**
     * Clears the shared flag and drops the thread reference without interrupting the thread, so a
     * running thread can still post one more tick before it sees the flag.
     */
    public void stopTiming() {
        isTiming = false;
        mThread = null;
    }

    @Override
    public void initListener() {
        // A click opens the project settings with the activity from showRemainTime and the project
        // id from the most recent setData.
        mRemainTimeTestRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TipUtil.toProjectSettingActivity(compareTestActivity, mProjectId);
            }
        });
    }

    @Override
    public void initData() {

    }


}
