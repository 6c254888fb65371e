/*
 * Wraps an MPAndroidChart BarChart in a RelativeLayout that inflates its own layout, draws one
 * yellow bar per SubStructInfo and writes the tapped bar's details into a TextView the caller
 * supplies. Construction runs init and then initView, which set the chart's behaviour and load the
 * typeface. Each chartDataSet call then applies the structure axis styling, stores the list and
 * builds the bars. onValueSelected later reads that stored list by bar index. setValueText must be
 * called before a bar can be tapped, because the selection handler writes into that TextView
 * directly.
 */
package com.cyvomex.phone_runze.server.condition.chart;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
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
import com.cyvomex.phone_runze.compare.model.SubStructInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the chart's selection listener in initView, so taps on bars arrive at
 * onValueSelected below.
 */
public class TopBarChartView extends RelativeLayout implements OnChartValueSelectedListener {

    /**
     * Found inside the inflated layout; every setup and data method below works on this one
     * instance.
     */
    protected BarChart mChart;
    /**
     * Loaded once from the app assets in initView and reused for the axis labels and the value
     * text.
     */
    private Typeface mTf;
    private Context mContext;
    private TextView mValueText;
    /**
     * The list last passed to a chartDataSet method; bar x indexes are positions in it, which is
     * how onValueSelected finds the tapped item.
     */
    private List<SubStructInfo> mSubStructInfos;

    public TopBarChartView(Context context) {
        super(context);
        init(context);
    }

    public TopBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Stores the context before initView runs, since initView inflates the layout and reads assets
     * through it.
     */
    public void init(Context context) {
        this.mContext = context;
        initView();
    }


    protected void initView() {
        // Attaches the inflated layout to this view, so the findViewById on the next line can find
        // the chart inside it.
        LayoutInflater.from(mContext).inflate(R.layout.view_week_board_barchart, this);
        mChart = (BarChart) findViewById(R.id.chart1);
        // Scaling and pinch zoom are off while touch stays on, so taps still select bars but the
        // chart cannot be zoomed.
        mChart.setScaleEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.setDescription("");
        mChart.getHeight();
        mChart.setOnChartValueSelectedListener(this);

        mChart.setPinchZoom(false);

        mChart.setDrawBorders(false);
        mChart.setDrawGridBackground(false);
        // Font used by both axis-setup methods and by the data sets, so those methods depend on
        // initView having run first.
        mTf = Typeface.createFromAsset(mContext.getAssets(), "chart/OpenSans-Regular.ttf");
    }


    /**
     * Hides both Y axes and the legend, and draws the x labels under the bars in white on a
     * transparent axis line.
     */
    public void initWeekView() {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTf);
        xAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.transparent_color));
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.white_color));
        xAxis.setTextSize(8);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(2);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(false);
        mChart.getAxisRight().setEnabled(false);

        Legend legend = mChart.getLegend();

        // modify the legend ...
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        legend.setForm(Legend.LegendForm.SQUARE);
        // A zero form size and a zero text size leave the legend with no box and no text, which
        // hides it without disabling it.
        legend.setFormSize(0f);
        legend.setTextSize(0f);
        legend.setXEntrySpace(10f);
    }


    /**
     * Same axis and legend setup as initWeekView except for the axis-line and label colors; both
     * chartDataSet methods call it before they build data.
     */
    public void initStructView() {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTf);
        xAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.light_divider_line));
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
        xAxis.setTextSize(8);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(2);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(false);
        mChart.getAxisRight().setEnabled(false);

        Legend legend = mChart.getLegend();

        // modify the legend ...
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(0f);
        legend.setTextSize(0f);
        legend.setXEntrySpace(10f);
    }




    /**
     *填装设备数据数据
     * @param mSubStructInfos
     * @param valueTextSize
     */
    public void chartDataSet1(List<SubStructInfo> mSubStructInfos,float valueTextSize) {
        // Saved so that onValueSelected can map a tapped bar back to its item.
        this.mSubStructInfos = mSubStructInfos;
        initStructView();
        ArrayList<BarEntry> mBarEntryArrayList = new ArrayList<>();
        // Bar i takes the value of item i at x index i; the loop bound keeps i below the size, so
        // every bar comes from an item.
        for (int i = 0; i < mSubStructInfos.size(); i++) {
            if (i < mSubStructInfos.size()) {
                mBarEntryArrayList.add(new BarEntry(mSubStructInfos.get(i).getVal(), i));
            } else {
                mBarEntryArrayList.add(new BarEntry(0f, i));
            }
        }

        // Only the first and last bars get a label: with five items the labels are date0, "", "",
        // "", date4, and with one item the single bar shows its own date, because index 0 is also
        // the last index.
        ArrayList<String> x = new ArrayList<>();
        for (int i = 0; i < mSubStructInfos.size(); i++) {
            if(i == 0 || i == (mSubStructInfos.size()-1)){
                x.add(mSubStructInfos.get(i).getDate());
            }else{
                x.add("");
            }
        }

        BarDataSet set = new BarDataSet(mBarEntryArrayList, "");
        // Leaves 30 percent of each bar's slot empty as the gap between bars.
        set.setBarSpacePercent(30f);
        // Values are not drawn on the bars, so the value size and color set here and on the
        // BarData only show if drawing is turned back on.
        set.setDrawValues(false);
        set.setValueTextSize(10);
        set.setValueTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
        set.setColor(ContextCompat.getColor(mContext, R.color.light_yellow_bar_color));
        set.setHighLightColor(ContextCompat.getColor(mContext, R.color.white));
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set);
        // One label per x index; the two lists built above have equal length, so label i sits
        // under bar i.
        BarData data = new BarData(x, dataSets);
        data.setValueTextSize(valueTextSize);
        data.setValueTypeface(mTf);
        mChart.setData(data);
        // Tells the chart that its data changed so it recomputes before it redraws.
        mChart.notifyDataSetChanged();
    }

    /**
     * 填装节能降耗，故障数据
     * @param mSubStructInfos
     * @param valueTextSize
     */
    public void chartDataSet2(List<SubStructInfo> mSubStructInfos,float valueTextSize) {
        // Differs from chartDataSet1 only in using item names instead of dates for the first and
        // last labels.
        this.mSubStructInfos = mSubStructInfos;
        initStructView();
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < mSubStructInfos.size(); i++) {
            if (i < mSubStructInfos.size()) {
                barEntries.add(new BarEntry(mSubStructInfos.get(i).getVal(), i));
            } else {
                barEntries.add(new BarEntry(0f, i));
            }
        }

        ArrayList<String> x = new ArrayList<>();
        for (int i = 0; i < mSubStructInfos.size(); i++) {
            if(i == 0 || i == (mSubStructInfos.size()-1)){
                // For items named A, B and C, the labels become A, "", C.
                x.add(mSubStructInfos.get(i).getName());
            }else{
                x.add("");
            }
        }

        BarDataSet set = new BarDataSet(barEntries, "");
        set.setBarSpacePercent(30f);
        set.setDrawValues(false);
        set.setValueTextSize(10);
        set.setValueTextColor(ContextCompat.getColor(mContext, R.color.deep_text_color));
        set.setColor(ContextCompat.getColor(mContext, R.color.light_yellow_bar_color));
        set.setHighLightColor(ContextCompat.getColor(mContext, R.color.white));
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set);
        BarData data = new BarData(x, dataSets);
        data.setValueTextSize(valueTextSize);
        data.setValueTypeface(mTf);
        mChart.setData(data);
        mChart.notifyDataSetChanged();
    }




    /**
     * Must be set before the user taps a bar, because onValueSelected writes into this view.
     */
    public void setValueText(TextView mValueText) {
        this.mValueText = mValueText;
    }


    /**
     * For three items with values 3, 7 and 2, tapping the second bar gives x index 1, so the text
     * becomes item 1's name, three spaces, then 7.0 followed by the 次 suffix.
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // A null entry leaves the text unchanged.
        if (e == null)
            return;
        Log.i("i", dataSetIndex + "");
        Log.i("entry", e.getXIndex() + "");
        mValueText.setText(mSubStructInfos.get(e.getXIndex()).getName() + "   " + e.getVal() + "次");
    }

    /**
     * Clearing the selection leaves the last text in place.
     */
    @Override
    public void onNothingSelected() {

    }
}
