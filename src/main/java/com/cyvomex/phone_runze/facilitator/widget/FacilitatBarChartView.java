/*
 * Builds a bar chart widget by inflating a layout that holds an MPAndroidChart BarChart and a unit
 * label, then styles the chart's axes, legend and marker once during construction. Callers pass
 * parallel lists of labels and values to setData, which turns them into one green data set and
 * pads missing values with zero. Tapping a bar calls onValueSelected, which refills the shared
 * marker view with that bar's value. The water flag only changes the unit label, so it must be set
 * before initView runs.
 */
package com.cyvomex.phone_runze.facilitator.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.chart.MyMarkerView;

import java.util.ArrayList;
import java.util.List;

public class FacilitatBarChartView extends RelativeLayout implements OnChartValueSelectedListener {
    private Context mContext;
    /**
     * Loaded from assets in initView and shared by the axis labels and the data values built in
     * setData.
     */
    private Typeface mTf;
    private TextView mChartUnitTv;
    protected BarChart mChart;
    protected List<String> mMonths = new ArrayList<>();
    /**
     * Installed on the chart as its marker; onValueSelected rebuilds its content on each tap.
     */
    private MyMarkerView mv;
    /**
     * Stays false for the inflation constructor, so only the two-argument constructor can switch
     * the unit label to tonnes.
     */
    private boolean isWater;

    public FacilitatBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FacilitatBarChartView(Context context,boolean isWater) {
        super(context);
        // Assigned before init because initView reads the flag to set the unit label; swapping
        // these lines would leave the label unchanged.
        this.isWater = isWater;
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        initView();
    }

    /**
     * Only swaps the reference that setData draws into; the new chart gets none of the styling,
     * listener or marker set up in initView.
     */
    public void setmChart(BarChart mChart) {
        this.mChart = mChart;
    }

    protected void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_horizontal_month_barchart, this);
        mChart = (BarChart) findViewById(R.id.chart1);
        mChartUnitTv = (TextView)findViewById(R.id.chart_unit_tv);
        // When false, the label keeps the text defined in the layout.
        if(isWater){
            mChartUnitTv.setText("单位：t");
        }
        mChart.setScaleEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDrawBarShadow(false);
        //表格显示数值 y轴上的
        mChart.setDrawValueAboveBar(true);
        mChart.setDescription("");

        mChart.getHeight();
        // Registers this view so that tapping a bar reaches onValueSelected and fills the marker.
        mChart.setOnChartValueSelectedListener(this);
        mChart.setPinchZoom(false);

        mChart.setDrawBorders(false);
        mChart.setDrawGridBackground(false);
        mv = new MyMarkerView(mContext, R.layout.custom_marker_view);
        mChart.setMarkerView(mv);
        mTf = Typeface.createFromAsset(mContext.getAssets(), "chart/OpenSans-Regular.ttf");

        XAxis xa = mChart.getXAxis();
        xa.setPosition(XAxis.XAxisPosition.BOTTOM);
        xa.setTypeface(mTf);
        xa.setAxisLineColor(getResources().getColor(R.color.light_grey_text_color));
        xa.setTextColor(getResources().getColor(R.color.light_grey_text_color));
        xa.setTextSize(18f);
        xa.setDrawGridLines(false);
        xa.setSpaceBetweenLabels(0);//忽略的标签数量

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(mTf);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //y轴顶部的额外空间
        leftAxis.setSpaceTop(25f);
        leftAxis.setTextColor(getResources().getColor(R.color.light_grey_text_color));
        leftAxis.setDrawGridLines(false);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setForm(Legend.LegendForm.SQUARE);
        // With zero form size, zero text size and an empty data set label, the legend shows
        // nothing.
        l.setFormSize(0f);
        l.setTextSize(0f);
        l.setXEntrySpace(0f);
    }

    /**
     * Creates one entry per label: index i gets countList[i] when it exists and 0 otherwise, and
     * counts beyond the label list are dropped. Example: labels Jan, Feb, Mar with counts 5, 7
     * give bars of 5, 7 and 0 at x-indexes 0, 1 and 2.
     */
    public void setData(List<String> monthList, List<Float> countList, float valueTextSize) {

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        for (int i = 0; i < monthList.size(); i++) {
            if(i<countList.size()){
                //柱状条的值
                yVals1.add(new BarEntry(countList.get(i), i));
            }else{
                float mult = 0;
                yVals1.add(new BarEntry(mult, i));
            }
        }
        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "");
        set1.setBarSpacePercent(35f);
        // Values are not drawn above the bars, so the value text settings here and in the data
        // object do not show.
        set1.setDrawValues(false);
        set1.setValueTextSize(25f);
        set1.setValueTextColor(getResources().getColor(R.color.white_color));
        //设置柱状条颜色
        set1.setColor(getResources().getColor(R.color.green_bar_color));

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        // Each label in monthList is matched to the entry with the same x-index.
        BarData data = new BarData(monthList, dataSets);
        data.setValueTextSize(valueTextSize);
        data.setValueTypeface(mTf);
        mChart.setData(data);
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // With no entry there is no value to show, so the marker keeps its earlier content.
        if (null == e) {
            return;
        }
        // Clearing first keeps exactly one TextView in the marker. For example, a bar value of
        // 12.5 is shown as "12.5".
        mv.removeAllViews();
        TextView textView = new TextView(mContext);
        textView.setTextColor(getResources().getColor(R.color.white_color));
        textView.setText(""+e.getVal());
        mv.addView(textView);
    }

    @Override
    public void onNothingSelected() {
    }
}
