/*
 * Earnings line chart built on MPAndroidChart's LineChart. Construction runs init, which keeps the
 * context as an Activity, inflates the chart layout and configures it. The axes, legend and value
 * labels are kept out of sight, so only the line and its circles show; scaling is off while touch
 * and drag stay on. setData turns a list of labels and a list of values into a single data set
 * coloured from a colour resource and hands it to the chart. Selection callbacks only write to the
 * log.
 */
package com.cyvomex.phone_runze.index.view.earnings.chart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益折线图
 * <p>
 * ***/
public class EarnLineChartView extends RelativeLayout implements OnChartValueSelectedListener {

    /**
     * Looked up in initView; setmChart can swap it, and setData writes to whichever chart is held
     * at that moment.
     */
    private LineChart mChart;
    /**
     * dataSets, set1 and data are replaced on each setData call, not appended to.
     */
    private ArrayList<LineDataSet> dataSets;
    private LineDataSet set1;
    private LineDataSet set2;
    private LineData data;
    private Context mContext;

    private Activity mActivity;

    public EarnLineChartView(Context context) {
        super(context);
        init(context);
    }

    public EarnLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        // The context must be an Activity, or this cast throws; mActivity supplies getAssets for
        // the typeface in initView.
        mActivity = (Activity) mContext;
        this.initView();
        this.initListener();
    }

    public void setmChart(LineChart mChart) {
        this.mChart = mChart;
    }

    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_week_earn_linechart, this);
        mChart = (LineChart) findViewById(R.id.chart1);

        // This view receives selection events itself, through onValueSelected and
        // onNothingSelected.
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDoubleTapToZoomEnabled(false);

        mChart.setDescription("");
        mChart.setNoDataTextDescription(getResources().getString(R.string.common_load_empty));

        mChart.setScaleEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setPinchZoom(true);
        mChart.animateX(2500);

        // Loaded from the app assets and set on all three axes, though each axis is disabled
        // below.
        Typeface tf = Typeface.createFromAsset(mActivity.getAssets(), "chart/OpenSans-Regular.ttf");

        // get the legend
        Legend l = mChart.getLegend();

        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);  // 设置底部对齐
        l.setForm(Legend.LegendForm.SQUARE);    // 标签 Square
        // With form size and text size both 0 the legend shows nothing, which matches the empty
        // data set label given in setData.
        l.setFormSize(0f);// 标签大小
        l.setTextSize(0f);  // 标签字号
        l.setXEntrySpace(0f);   // 标签距离

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  // 图表显示在底部
        xAxis.setTypeface(tf);  // 设置字体
        xAxis.setAxisLineColor(getResources().getColor(R.color.light_grey_text_color)); // X轴线颜色
        xAxis.setTextColor(getResources().getColor(R.color.light_grey_text_color));   //label(底部 text) color
        xAxis.setTextSize(15f);
        xAxis.setDrawGridLines(false);   // 灰白分明的网格是否显示在UI图表画布上
        xAxis.setSpaceBetweenLabels(1);  // 设置从X轴Label直接的间隔(跳越显示文字)
        xAxis.setEnabled(false);  // 设置X轴线否显示在画布上(删除X指示值)

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(tf);   // 标签字体
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(25f);
        leftAxis.setTextColor(getResources().getColor(R.color.light_grey_text_color));   // label color
        leftAxis.setDrawGridLines(true);
        leftAxis.setEnabled(false);   // 左Y轴线是否显示到画布上(删除Y数值)

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setTypeface(tf);   // 标签字体
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setSpaceTop(25f);
        rightAxis.setTextColor(getResources().getColor(R.color.bg_overview_color));   //label color
        rightAxis.setTextSize(0f);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisLineColor(getResources().getColor(R.color.bg_overview_color));
        rightAxis.setStartAtZero(false);
        rightAxis.setEnabled(false);

    }

    /**
     * Builds one entry per x label, so x_values sets the length: extra y values are ignored and
     * missing ones are padded. labelColor is a colour resource id, resolved through
     * getResources().getColor. Example: x = [Mon, Tue, Wed] and y = [3.5, -2] give entries 3.5 at
     * index 0, 0 at index 1 (non-positive) and 0 at index 2 (missing).
     */
    public void setData(List<String> x_values, List<Float> y_values, int labelColor) {

        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < x_values.size(); i++) {
            xVals.add(x_values.get(i));
        }

        // 缺少或非正的数值按 0 处理
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        for (int i = 0; i < x_values.size(); i++) {

            // Padding with 0 keeps the entry count equal to the label count, so every label has a
            // point.
            if (i >= y_values.size()) {
                yVals1.add(new Entry(0, i));
            } else {
                if (y_values.get(i) > 0)
                    yVals1.add(new Entry(y_values.get(i), i));
                else
                    yVals1.add(new Entry(0, i));
            }

        }

        // create a dataset and give it a type
        set1 = new LineDataSet(yVals1, "");
        // Tied to the left axis, whose spaceTop and colours were set in initView.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);  // Y轴线

        set1.setColor(getResources().getColor(labelColor));      // 线颜色
        set1.setCircleColor(getResources().getColor(labelColor));   //图标中原点颜色
        set1.setCircleColorHole(getResources().getColor(R.color.bg_overview_color));
        set1.setCircleSize(4f);    // 节点半径
        set1.setLineWidth(1f);      // 线粗细
        set1.setFillAlpha(65);
        set1.setFillColor(getResources().getColor(R.color.bg_overview_color));
        set1.setHighLightColor(getResources().getColor(R.color.light_grey_text_color));
        set1.setDrawCircleHole(true);


        // The new list holds only set1, so data from any earlier call is dropped from the chart.
        dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        // 获取X坐标与Y坐标添加到 Line上
        data = new LineData(xVals, dataSets);

        // 设置Y坐标数值的颜色与显示
        data.setValueTextColor(getResources().getColor(R.color.white_color));
        // Value labels are off, so the white value text colour set above is never seen.
        data.setDrawValues(false);  // 设置是否启用Y标签

        mChart.setData(data);   // 设置图表内数据

    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        Log.i("Entry selected", e.toString());
    }

    @Override
    public void onNothingSelected() {
        Log.i("Nothing selected", "Nothing selected.");
    }

    public void initListener() {

    }

    /**
     * Paints a circle of radius 4 dp centred 4 dp from the top and left edges, so it fills the
     * view's top-left 8 dp square. The color argument is an ARGB value, not a resource id.
     */
    class CircleView extends View {
        private Paint paint = new Paint();

        public CircleView(Context context, int color) {
            super(context);
            paint.setColor(color);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(3);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = ScreenUtil.dip2px(EarnLineChartView.this.mContext, 4);
            float cy = ScreenUtil.dip2px(EarnLineChartView.this.mContext, 4);
            float radius = ScreenUtil.dip2px(EarnLineChartView.this.mContext, 4);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }


}
