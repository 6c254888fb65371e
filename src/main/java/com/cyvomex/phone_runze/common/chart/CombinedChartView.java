/*
 * Wraps an MPAndroidChart CombinedChart in an inflated layout, with bars on the left Y axis and
 * smoothed lines on the right Y axis. The plain view constructors run init, which shows a bare
 * chart with touch and both Y axes turned off. The constructor taking a CrossCapacityView runs
 * initView and initChart instead: these find the side info panels, enable touch and the marker,
 * and pass each selected x index back to that view. Callers then store padded maxima with
 * setMaxValue and load data through a setData overload. They may then draw average lines, whose
 * panel offsets are scaled by those stored maxima.
 */
package com.cyvomex.phone_runze.common.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.model.ChartInfo;
import com.cyvomex.phone_runze.common.model.LineChartInfo;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.message.view.CrossCapacityView;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合柱状图（柱状图+曲线图）
 */

public class CombinedChartView extends RelativeLayout implements OnChartValueSelectedListener {

    private Context mContext;
    private CombinedChart mChart;//柱+线 图表
    private RelativeLayout mLeftInfoRl;//左信息
    private RelativeLayout mRightInfoRl;//右信息
    private TextView mLeftMaxNameTv;//左侧最大值名称
    private TextView mLeftMaxValueTv;//左侧最大值
    private TextView mLeftAvgNameTv;//左侧平均值名称
    private TextView mLeftAvgValueTv;//左侧平均值
    private LinearLayout mLeftAvgLinear;//显示左侧平均值的布局
    private TextView mRightMaxNameTv;//右侧最大值名称
    private TextView mRightMaxValueTv;//右侧最大值
    private TextView mRightAvgNameTv;//右侧平均值名称
    private TextView mRightAvgValueTv;//右侧平均值
    private LinearLayout mRightAvgLinear;//显示右侧平均值的布局

    /**
     * Padded left maximum stored by setMaxValue; drawLeftAveLine divides by it, so setMaxValue has
     * to run before any left average line is drawn.
     */
    private float maxBarValue;//柱状图最大值
    /**
     * Padded right maximum stored by setMaxValue and used as the divisor in drawRightAveLine, with
     * the same ordering need as maxBarValue.
     */
    private float maxLineValue;//曲线图最大值

    /**
     * Colour resource id, not a colour value, passed as the circle colour by the first setData
     * overload and resolved through ContextCompat when the line data set is built.
     */
    private int mLineCircleColor = R.color.transparent_color;//曲线图上点的颜色

    private Typeface mTf;
    /**
     * Created only in initChart, so onValueSelected depends on the CrossCapacityView constructor
     * path, which is also the only path that registers the selection listener.
     */
    private MyMarkerView mv;

    /**
     * Read when each line data set is built in generateLineData, so a change through drawCublic
     * affects only data loaded by later setData calls.
     */
    private boolean drawCubic = true;
    /**
     * Stays null unless the CrossCapacityView constructor is used; when set, it receives the x
     * index of every selected entry.
     */
    private CrossCapacityView mCrossCapacityView;//配合滑动图表底部的数据展示

    public CombinedChartView(Context context) {
        super(context, null);
        init(context);
    }

    public CombinedChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CombinedChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Unlike the other constructors, this one takes the full path through initView and initChart,
     * so the side panels and their text views are looked up only when a chart is built this way.
     */
    public CombinedChartView(Context context, CrossCapacityView crossCapacityView) {
        super(context);
        mCrossCapacityView = crossCapacityView;
        initCombinedChart(context);
    }

    /**
     * 初始化图表
     *
     * @param context
     */
    private void initCombinedChart(Context context) {
        // mContext must be assigned before initView, because inflation and the dp conversion there
        // both read it.
        mContext = context;
        initView();
        //初始化信息
        initChart();
    }

    /**
     * 重置图表
     */
    public void clearChart() {
        // Guards against a chart that was never inflated; clear drops the data and invalidate
        // redraws the empty chart.
        if (mChart != null) {
            mChart.clear();
            mChart.invalidate();
        }
    }

    /**
     * 设置图表中的最大值
     *
     * @param leftMax
     * @param rightMax
     */
    public void setMaxValue(float leftMax, float rightMax, String rightName) {
        // Both maxima are padded by 10 before they are shown and stored, e.g. leftMax 110 becomes
        // 120. That padded value is the divisor for later average-line offsets.
        leftMax += 10;
        maxBarValue = leftMax;
        rightMax += 10;
        maxLineValue = rightMax;
        // These text views are looked up only in initView, so this method works only on charts
        // built through the CrossCapacityView constructor.
        mLeftMaxNameTv.setText("能耗kWh");
        mLeftMaxValueTv.setText(CyvoMexUtil.kwhToOther(mContext, leftMax));
        mRightMaxNameTv.setText(rightName);
        mRightMaxValueTv.setText(CyvoMexUtil.kwhToOther(mContext, rightMax));
    }

    /**
     * 初始化图表
     */
    private void initChart() {
        // Relies on initView having already assigned mChart and mContext; the setup here enables
        // touch, unlike init.
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setScaleEnabled(false);// 缩放
        mChart.setTouchEnabled(true);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.setDescription("");
        mChart.getHeight();
        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);
        mChart.setDrawBorders(false);
        // Routes taps on entries to onValueSelected, which fills the marker and forwards the x
        // index.
        mChart.setOnChartValueSelectedListener(this);
        // 设置图中高精度信息
        mv = new MyMarkerView(mContext, R.layout.custom_marker_view);
        mChart.setMarkerView(mv);
        mTf = Typeface.createFromAsset(mContext.getAssets(),
                "chart/OpenSans-Light.ttf");

        // BAR is listed before LINE, so bars are drawn first and the lines are painted over them.
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.SCATTER});
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTf);
        xAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.transparent_color));// 设置轴为透明色
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
        xAxis.setTextSize(8f);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(2);
        YAxis leftAxis = mChart.getAxisLeft();//左侧Y轴，设置为能耗
        leftAxis.setEnabled(true);
        leftAxis.setShowOnlyMinMax(true);//只显示最大最小刻度
        // Both Y axes stay enabled to draw their thin axis lines and to host average limit lines,
        // while the formatters below blank every tick label.
        leftAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.light_divider_line));
        leftAxis.setAxisLineWidth(0.5f);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setShowOnlyMinMax(true);
        rightAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.light_divider_line));
        rightAxis.setAxisLineWidth(0.5f);

        //左右Y轴都不显示刻度值
        rightAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis paramYAxis) {

                return "";
            }
        });
        leftAxis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis paramYAxis) {
                return "";
            }
        });

        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setForm(Legend.LegendForm.SQUARE);
        // A zero form size and a zero text size leave the legend entries invisible, while the
        // legend keeps its position and entry spacing.
        l.setFormSize(0);
        l.setTextSize(0);
        l.setXEntrySpace(10f);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Inflates with this view as parent, so every findViewById below searches the inflated
        // children.
        LayoutInflater.from(mContext).inflate(R.layout.view_combined_chart, this);
        mChart = (CombinedChart) findViewById(R.id.combined_chart);
        mLeftInfoRl = (RelativeLayout) findViewById(R.id.rl_left_info);
        mLeftMaxNameTv = (TextView) findViewById(R.id.tv_left_max_name);
        mLeftMaxValueTv = (TextView) findViewById(R.id.tv_left_max_value);
        mLeftAvgLinear = (LinearLayout) findViewById(R.id.ll_left_average);
        mLeftAvgNameTv = (TextView) findViewById(R.id.tv_left_avg_name);
        mLeftAvgValueTv = (TextView) findViewById(R.id.tv_left_average);
        mRightInfoRl = (RelativeLayout) findViewById(R.id.rl_right_info);
        mRightMaxNameTv = (TextView) findViewById(R.id.tv_right_max_name);
        mRightMaxValueTv = (TextView) findViewById(R.id.tv_right_max_value);
        mRightAvgLinear = (LinearLayout) findViewById(R.id.ll_right_average);
        mRightAvgNameTv = (TextView) findViewById(R.id.tv_right_avg_name);
        mRightAvgValueTv = (TextView) findViewById(R.id.tv_right_average);
        // Only this path makes the side panels visible; init never touches them.
        mLeftInfoRl.setVisibility(View.VISIBLE);
        mRightInfoRl.setVisibility(View.VISIBLE);

        // Sets both horizontal margins of the chart to 40dp converted to pixels, replacing
        // whatever margins the layout gave it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mChart.getLayoutParams();
        layoutParams.setMargins(ScreenUtil.dip2px(mContext, 40),0,ScreenUtil.dip2px(mContext,40),0);
        mChart.setLayoutParams(layoutParams);
    }

    /**
     * 初始化控件，加载默认界面
     *
     * @param context
     */
    public void init(Context context) {
        // Inflates the same layout as initView but looks up only the chart, so none of the side
        // panel fields are assigned on this path.
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.view_combined_chart, this);
        mChart = (CombinedChart) findViewById(R.id.combined_chart);

        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setScaleEnabled(false);// 缩放
        // Touch stays off and no selection listener is registered here, so entries cannot be
        // selected on charts set up by init.
        mChart.setTouchEnabled(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.setDescription("");
        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);
        mChart.setDrawBorders(false);

        mChart.setDrawGridBackground(false);

        mTf = Typeface.createFromAsset(mContext.getAssets(),
                "chart/OpenSans-Regular.ttf");

        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.SCATTER});
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTf);
        xAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.transparent_color));
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
        xAxis.setTextSize(8f);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(2);

        // Both Y axes are disabled on this path, so no axis lines or ticks are drawn at all.
        mChart.getAxisLeft().setEnabled(false);
        mChart.getAxisRight().setEnabled(false);

        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(0);
        l.setTextSize(0);
        l.setXEntrySpace(10f);
    }

    /**
     * 设置图中数据,两种图类型可互换，常规为右侧显示曲线图，左侧显示柱状图
     *
     * @param leftInfos
     * @param rightInfos
     */
    public void setData(List<ChartInfo> leftInfos,
                        List<ChartInfo> rightInfos, int leftColor, int rightColor) {

        // The x labels come from rightInfos, so their count and order set the category slots for
        // both series.
        ArrayList<String> xVals = new ArrayList<>();

        for (int i = 0; i < rightInfos.size(); i++) {
            xVals.add(rightInfos.get(i).getName());
        }

        CombinedData data = new CombinedData(xVals);
        // leftInfos become the line, drawn in rightColor and tied to the right axis; rightInfos
        // become the bars, drawn in leftColor. For example, an energy list passed as rightInfos
        // shows as bars coloured by leftColor.
        if (leftInfos.size() != 0) {
            data.setData(generateLineData(leftInfos, rightColor, mLineCircleColor));
        }
        if (rightInfos.size() != 0) {
            data.setData(generateBarData(rightInfos, leftColor));
        }
        // Setting new data replaces whatever the chart held; invalidate triggers the redraw.
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * 设置图中数据，可设置多条线，总体格式为左侧显示柱状图，右侧显示曲线图
     *
     * @param leftInfos
     * @param rightChartInfos
     */
    public void setData(List<ChartInfo> leftInfos,
                        List<LineChartInfo> rightChartInfos, int leftColor) {
        // Here the x labels come from the bar list leftInfos, so each line is matched to bars by
        // position.
        ArrayList<String> xVals = new ArrayList<>();

        for (int i = 0; i < leftInfos.size(); i++) {
            xVals.add(leftInfos.get(i).getName());
        }
        CombinedData data = new CombinedData(xVals);
        if (rightChartInfos.size() != 0) {
            // The first line's LineData becomes the container. Every later line contributes only
            // its first data set, and the separate labels built for those lines are dropped.
            LineChartInfo lineChartInfo = rightChartInfos.get(0);
            LineData lineData = generateLineData(lineChartInfo.getChartInfos(), lineChartInfo.getLineColor(), lineChartInfo.getCircleColor());
            for (int i = 1; i < rightChartInfos.size(); i++) {
                LineChartInfo lineChartInfo1 = rightChartInfos.get(i);
                LineData lineData1 = generateLineData(lineChartInfo1.getChartInfos(), lineChartInfo1.getLineColor(), lineChartInfo1.getCircleColor());
                lineData.addDataSet(lineData1.getDataSetByIndex(0));
            }
            data.setData(lineData);
        }
        if (leftInfos.size() != 0) {
            data.setData(generateBarData(leftInfos, leftColor));
        }
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * 设置折线数据,单线
     *
     * @param infos
     * @param lineColor
     * @param circleColor
     * @return
     */
    private LineData generateLineData(List<ChartInfo> infos, int lineColor, int circleColor) {
        ArrayList<String> xValue = new ArrayList<>();
        // Labels for the line's own data object, repeating the info names in list order.
        for (int i = 0; i < infos.size(); i++) {
            xValue.add(infos.get(i).getName());
        }
        ArrayList<LineDataSet> sets = new ArrayList<>();
        ArrayList<Entry> yValue = new ArrayList<>();

        for (int i = 0; i < infos.size(); i++) {
            // Each point's x index is its position in the list, so line points line up with the
            // bars by index, not by name.
            yValue.add(new Entry(infos.get(i).getVal(), i));
        }
        LineDataSet lineDataSet = new LineDataSet(yValue, "");
        // Ties the line to the right Y axis, which is where drawRightAveLine adds its limit line.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setColor(ContextCompat.getColor(mContext, lineColor));
        lineDataSet.setCircleColor(ContextCompat.getColor(mContext, circleColor));
        lineDataSet.setLineWidth(1F);
        lineDataSet.setCircleSize(2.5F);
        lineDataSet.setFillAlpha(100);
        lineDataSet.setFillColor(ColorTemplate
                .getHoloBlue());
        // A transparent highlight colour hides the highlight lines drawn when a point is selected.
        lineDataSet.setHighLightColor(ContextCompat.getColor(mContext, R.color.transparent_color));
        lineDataSet.setDrawCircleHole(false);
        // Uses the drawCubic value current at build time to choose a smoothed line or straight
        // segments.
        lineDataSet.setDrawCubic(drawCubic);

        sets.add(lineDataSet);
        LineData d = new LineData(xValue, sets);
        // A transparent value text colour hides the per-point value labels while still laying them
        // out.
        d.setValueTextColor(ContextCompat.getColor(mContext, R.color.transparent_color));
        d.setValueTextSize(8f);
        return d;
    }

    /**
     * 设置是否需要曲线图画平滑曲线
     *
     * @param isDraw
     */
    public void drawCublic(boolean isDraw) {
        this.drawCubic = isDraw;
    }

    /**
     * 获取图表
     *
     * @return the Chart
     */
    public CombinedChart getChart() {
        return mChart;
    }

    /**
     * 画出左侧Y轴平均线
     *
     * @param ave       平均值
     * @param avelineName 平均值所代表的含义
     * @param avelineColor 平均线颜色
     * @param chartHeight 图表高度
     */
    public void drawLeftAveLine(float ave, String avelineName, int avelineColor, int chartHeight) {
        // Removing earlier limit lines keeps at most one left average line, however often this
        // method is called.
        mChart.getAxisLeft().removeAllLimitLines();
        LimitLine limitLine = new LimitLine(ave, "");
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);//平均线字体显示在线上方靠左的位置
        limitLine.setLineColor(ContextCompat.getColor(mContext, avelineColor));
        limitLine.setTextColor(ContextCompat.getColor(mContext, avelineColor));
        limitLine.setTextSize(10f);
        limitLine.setTypeface(mTf);

        mChart.getAxisLeft().addLimitLine(limitLine);
        //绘制动画
        mChart.animateY(1500, Easing.EasingOption.Linear);
        mChart.invalidate();

        //将平均值转换为屏幕上的Y值
        int y = (int) (chartHeight - (chartHeight * ave / maxBarValue));
        // Offsets under 50 are raised to 50. For example, ave 115 with the numbers above gives 16,
        // which becomes 50, so the label stays clear of the top maximum text.
        if (y < 50) {
            y = 50;//将太小的数值进行调整
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLeftAvgLinear.getLayoutParams();
        layoutParams.setMargins(0, y, 0, 0);
        mLeftAvgLinear.setLayoutParams(layoutParams);
        mLeftAvgNameTv.setText(avelineName);
        // The left value goes through the same kWh conversion as the maxima, so both texts use one
        // unit format.
        mLeftAvgValueTv.setText(CyvoMexUtil.kwhToOther(mContext, ave));
        mLeftAvgNameTv.setTextColor(ContextCompat.getColor(mContext, avelineColor));
        mLeftAvgValueTv.setTextColor(ContextCompat.getColor(mContext, avelineColor));
    }

    /**
     * 画出Right的平均线
     *
     * @param ave       平均值
     * @param avelineName 平均值所代表的含义
     * @param avelineColor 平均线颜色
     * @param chartHeight 图表高度
     */
    public void drawRightAveLine(float ave, String avelineName, int avelineColor, int chartHeight) {
        // Clears earlier right limit lines so that only one dashed average line remains on the
        // right axis.
        mChart.getAxisRight().removeAllLimitLines();
        LimitLine limitLine = new LimitLine(ave, "");
        limitLine.enableDashedLine(5f, 5f, 0f);//右侧平均线为虚线显示
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);//平均线字体显示在线上方靠右的位置
        limitLine.setLineColor(ContextCompat.getColor(mContext, avelineColor));
        limitLine.setTextColor(ContextCompat.getColor(mContext, avelineColor));
        limitLine.setTextSize(10f);
        limitLine.setTypeface(mTf);

        mChart.getAxisRight().addLimitLine(limitLine);
        //绘制动画
        mChart.animateY(1500, Easing.EasingOption.Linear);
        mChart.invalidate();

        //将平均值转换为屏幕上的Y值
        int y = (int) (chartHeight - (chartHeight * ave / maxLineValue));
        if (y < 50) {
            y = 50;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRightAvgLinear.getLayoutParams();
        layoutParams.setMargins(0, y, 0, 0);
        mRightAvgLinear.setLayoutParams(layoutParams);
        mRightAvgNameTv.setText(avelineName);
        // The right average is shown as the raw float string, e.g. 12.5f gives "12.5", without the
        // unit conversion used on the left.
        mRightAvgValueTv.setText(ave + "");
        mRightAvgNameTv.setTextColor(ContextCompat.getColor(mContext, avelineColor));
        mRightAvgValueTv.setTextColor(ContextCompat.getColor(mContext, avelineColor));
    }

    /**
     * 生成数据对象
     *
     * @param infos
     * @return
     */
    private BarData generateBarData(List<ChartInfo> infos, int color) {
        ArrayList<BarEntry> barentry = new ArrayList<>();
        // Each value becomes a bar at its list position, matching the x index used for line
        // points.
        for (int index = 0; index < infos.size(); index++) {
            if (index < infos.size()) {
                barentry.add(new BarEntry(infos.get(index).getVal(), index));
            } else {
                barentry.add(new BarEntry(0, index));
            }
        }

        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            xVals.add(infos.get(i).getName());
        }

        BarDataSet d = new BarDataSet(barentry, "");
        // 25 percent of each category slot is left as the gap between neighbouring bars.
        d.setBarSpacePercent(25f);
        d.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.setDrawValues(true);
        d.setValueTextSize(12f);
        // A fully opaque divider-coloured highlight marks a selected bar, unlike the line
        // highlight, which is hidden.
        d.setHighLightColor(ContextCompat.getColor(mContext, R.color.light_divider_line));
        d.setHighLightAlpha(255);
        d.setValueTextColor(ContextCompat.getColor(mContext, R.color.transparent_color));
        d.setColor(ContextCompat.getColor(mContext, color));
        ArrayList<BarDataSet> sets = new ArrayList<>();
        sets.add(d);
        BarData barData = new BarData(xVals, sets);

        // Value labels are sized and given the chart font, but a transparent colour keeps them
        // from showing.
        barData.setValueTextColor(ContextCompat.getColor(mContext, R.color.transparent_color));
        barData.setValueTextSize(8f);
        barData.setValueTypeface(mTf);
        return barData;
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // Selections without an entry are ignored, so the marker and the CrossCapacityView stay
        // unchanged.
        if (e == null)
            return;
        // The marker's old children are removed first, so each selection shows exactly one
        // TextView with the entry's value.
        mv.removeAllViews();
        TextView tv = new TextView(mContext);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.transparent_color));
        tv.setText(e.getVal() + "");
        mv.addView(tv);
        // Passes only the selected x index, letting the bottom data view show the record for that
        // category.
        if (mCrossCapacityView != null) {
            mCrossCapacityView.setCapacityInfo(e.getXIndex());
        }

    }

    @Override
    public void onNothingSelected() {

    }

}
