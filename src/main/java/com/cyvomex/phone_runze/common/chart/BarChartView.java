/*
 * Wraps an MPAndroidChart horizontal bar chart in a layout. Construction inflates the layout and
 * fixes the chart's look once, turning off touch, zoom, grid lines and both value axes. setData
 * then turns parallel label and value lists into a single blue bar set whose values are drawn with
 * a "KWh" suffix. The context passed in must be an Activity, since its assets supply the chart
 * font.
 */
package com.cyvomex.phone_runze.common.chart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.cyvomex.phone_runze.R;

import java.util.ArrayList;
import java.util.List;

public class BarChartView extends RelativeLayout {

    protected HorizontalBarChart mChart;
    private Typeface mTf;
    private Activity mActivity;

    public BarChartView(Context context) {
        super(context);
        init(context);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context){
        // The cast throws ClassCastException for any context that is not an Activity, such as the
        // application context.
        mActivity = (Activity) context;
        initView();
    }

    protected void initView(){

        // Inflated with this view as parent, so chart1 becomes a child here and findViewById can
        // reach it.
        LayoutInflater.from(mActivity).inflate(R.layout.view_board_barchart, this);

        mChart = (HorizontalBarChart) findViewById(R.id.chart1);

        mChart.setScaleEnabled(false);//禁止横向竖向 的放大缩小
        mChart.setTouchEnabled(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(false);
        mChart.setDescription("");

        mChart.getHeight();

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawBorders(false);
        mChart.setDrawGridBackground(false);

        // Loaded from the app's assets; the same typeface is reused for the axis labels and for
        // the bar values in setData.
        mTf = Typeface.createFromAsset(mActivity.getAssets(), "chart/OpenSans-Regular.ttf");

        XAxis xl = mChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xl.setTypeface(mTf);
        xl.setAxisLineColor(getResources().getColor(R.color.white_color));
        xl.setTextColor(getResources().getColor(R.color.bg_overview_color));
        xl.setDrawGridLines(false);
        //表示下标之间的间隔
        xl.setSpaceBetweenLabels(0);

        YAxis yl = mChart.getAxisLeft();
        yl.setTypeface(mTf);
        yl.setLabelCount(4, true);
        yl.setSpaceTop(30);
        yl.setEnabled(false);

        

        YAxis yr = mChart.getAxisRight();

        // With both value axes disabled, only the label axis and the bar values carry text.
        yr.setEnabled(false);

        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(0f);
        l.setTextSize(0f);
        l.setXEntrySpace(0f);
    }

    /**
     * Builds one bar per label: values beyond xVals.size() are dropped and missing ones become 0.
     * Labels [a, b, c] with values [5, 7] give bars 5, 7 and 0 at indices 0, 1 and 2.
     */
    public void setData( List<String> xVals,  List<Float> values,float valueSize) {

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        for (int i = 0; i < xVals.size(); i++) {
            if(i<values.size()) {
                yVals1.add(new BarEntry(values.get(i), i));
            }else{
                yVals1.add(new BarEntry(0f, i));
            }
        }

        BarDataSet set1 = new BarDataSet(yVals1, "");

        // Sets the gap between bars to 35 percent.
        set1.setBarSpacePercent(35f);
        set1.setDrawValues(true);
        set1.setColor(getResources().getColor(R.color.blue_bar_chart_color));
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Appends the unit to the raw float text, so 12.5 shows as "12.5KWh" with no
                // rounding.
                return value+"KWh";
            }
        });

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);

        // Labels come from xVals, and bar i sits at label index i, matching the entries built
        // above.
        BarData data = new BarData(xVals, dataSets);
        //设置数值
        data.setValueTextSize(valueSize);
        data.setValueTypeface(mTf);

        mChart.setData(data);
    }

}
