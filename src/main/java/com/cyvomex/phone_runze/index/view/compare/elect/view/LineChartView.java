/*
 * Builds a two-series line chart that compares a current period with a comparison period, with two
 * tappable labels that show or hide each series. A constructor stores the water flag and calls
 * init, which inflates the layout, styles the chart, legend and axes, and attaches the label click
 * handlers. setData then fills both series from lists indexed by the x labels, and picks the label
 * texts and colour markers from its param code. set1 and set2 are created only in setData and are
 * read by the click handlers when a label is tapped, so setData has to run before either label is
 * used.
 */
package com.cyvomex.phone_runze.index.view.compare.elect.view;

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
import android.widget.SeekBar;
import android.widget.TextView;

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
 * Implements the chart selection listener so taps on points reach onValueSelected; the SeekBar
 * callbacks only force a redraw.
 */
public class LineChartView extends RelativeLayout implements SeekBar.OnSeekBarChangeListener,
        OnChartValueSelectedListener {

    private Context mContext;
    /**
     * Same object as mContext, cast in init, so the context passed in must be an Activity or the
     * cast throws ClassCastException; it is used to load the chart font from assets.
     */
    private Activity mActivity;

    private LineChart mChart;

    private TextView mUnitTv;
    private TextView mThisWeekUseTv;
    private RelativeLayout mThisWeekUseRl;

    private RelativeLayout mOtherWeekUseRl;
    private TextView mOtherWeekUseTv;

    /**
     * Set only by the boolean constructor; when the view is inflated from XML it stays false and
     * the unit and title texts from the layout are kept.
     */
    private boolean isWater;

    /**
     * Current-period (green) and comparison (blue) series, null until setData runs and replaced on
     * each call.
     */
    private LineDataSet set1,set2;



    public LineChartView(Context context, boolean waterBoolean) {
        super(context);
        // Assigned before init because initView reads isWater to choose the unit and title text.
        this.isWater = waterBoolean;
        init(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        mActivity = (Activity) mContext;
        initView();
        initListener();
    }

    /**
     * Inflates the layout into this view and configures the chart once; it sets no data, so the
     * chart has nothing to plot until setData is called.
     */
    public void initView() {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(R.layout.view_linechart, this);
        mChart = (LineChart) findViewById(R.id.chart1);

        mUnitTv = (TextView) findViewById(R.id.unit_tv);
        mThisWeekUseTv = (TextView) findViewById(R.id.this_week_use_tv);
        if (isWater) {
            mUnitTv.setText("单位：t");
            mThisWeekUseTv.setText("本周用水");
        }
        mThisWeekUseRl = (RelativeLayout) findViewById(R.id.this_week_use_rl);

        mOtherWeekUseRl = (RelativeLayout) findViewById(R.id.other_week_use_rl);
        mOtherWeekUseTv = (TextView) findViewById(R.id.other_week_use_tv);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDescription("");
        mChart.setNoDataTextDescription("");

        // Scaling and double-tap zoom are off, but touch stays enabled so drags and point
        // selection still reach the chart and onValueSelected.
        mChart.setScaleEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setDragEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setPinchZoom(true);
        mChart.animateX(2500);
        Typeface tf = Typeface.createFromAsset(mActivity.getAssets(), "chart/OpenSans-Regular.ttf");
        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setForm(Legend.LegendForm.SQUARE);
        // Form size and text size 0 leave the legend with nothing visible; the labels with
        // CircleView markers serve as the legend instead.
        l.setFormSize(0f);
        l.setTextSize(0f);
        l.setXEntrySpace(0f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tf);
        xAxis.setAxisLineColor(getResources().getColor(R.color.light_grey_text_color));
        xAxis.setTextColor(getResources().getColor(R.color.light_grey_text_color));
        xAxis.setTextSize(15);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(1);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(tf);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(25f);
        leftAxis.setTextColor(getResources().getColor(R.color.light_grey_text_color));
        leftAxis.setDrawGridLines(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setTypeface(tf);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setSpaceTop(25f);
        // The right axis uses the background colour and text size 0 so its line and labels blend
        // in; both series depend on the left axis.
        rightAxis.setTextColor(getResources().getColor(R.color.bg_overview_color));
        rightAxis.setTextSize(0);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisLineColor(getResources().getColor(R.color.bg_overview_color));
        rightAxis.setStartAtZero(false);
    }

    /**
     * Each label toggles its own series: visibility and value text switch together, then
     * invalidate redraws the chart. The handlers read set1 and set2 at click time, so they act on
     * whichever series the latest setData call built.
     */
    public void initListener() {
        mThisWeekUseTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (set1.isVisible()) {
                    set1.setDrawValues(false);
                    set1.setVisible(false);
                } else {
                    set1.setDrawValues(true);
                    set1.setVisible(true);
                }
                //重绘
                mChart.invalidate();
            }
        });
        mOtherWeekUseTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (set2.isVisible()) {
                    set2.setVisible(false);
                    set2.setDrawValues(false);
                } else {
                    set2.setVisible(true);
                    set2.setDrawValues(true);
                }
                //重绘
                mChart.invalidate();
            }
        });
    }

    /**
     *
     * @param xData X轴的数据集合
     * @param thisWeekData 现在用电集合
     * @param monthWeekData 对比时间集合
     * @param valueTextSize 数值的大小
     *
     * **/
    public void setData(List<String> xData, List<Float> thisWeekData, List<Float> monthWeekData, float valueTextSize,int param) {

        // param picks the label texts: 1 and 2 use the electricity title, 3 and 4 the water title,
        // while 1 and 3 use monm_month_str and 2 and 4 use yony_week_str for the comparison label.
        // Any other value leaves labels and markers as they are. Each call with 1 to 4 adds
        // another CircleView to both label containers.
        if(param==1){
            mThisWeekUseRl.addView(new CircleView(mContext,getResources().getColor(R.color.green_line_chart_color)));
            mThisWeekUseTv.setText(getResources().getString(R.string.this_week_use_ele));

            mOtherWeekUseRl.addView(new CircleView(mContext,getResources().getColor(R.color.blue_text_color)));
            mOtherWeekUseTv.setText(getResources().getString(R.string.monm_month_str));
        }else if(param==2){
            mThisWeekUseRl.addView(new CircleView(mContext,getResources().getColor(R.color.green_line_chart_color)));
            mThisWeekUseTv.setText(getResources().getString(R.string.this_week_use_ele));

            mOtherWeekUseRl.addView(new CircleView(mContext,getResources().getColor(R.color.blue_text_color)));
            mOtherWeekUseTv.setText(getResources().getString(R.string.yony_week_str));
        }else if(param==3){
            mThisWeekUseRl.addView(new CircleView(mContext,getResources().getColor(R.color.green_line_chart_color)));
            mThisWeekUseTv.setText(getResources().getString(R.string.this_week_use_wat));

            mOtherWeekUseRl.addView(new CircleView(mContext,getResources().getColor(R.color.blue_text_color)));
            mOtherWeekUseTv.setText(getResources().getString(R.string.monm_month_str));
        }else if(param==4){
            mThisWeekUseRl.addView(new CircleView(mContext,getResources().getColor(R.color.green_line_chart_color)));
            mThisWeekUseTv.setText(getResources().getString(R.string.this_week_use_wat));

            mOtherWeekUseRl.addView(new CircleView(mContext,getResources().getColor(R.color.blue_text_color)));
            mOtherWeekUseTv.setText(getResources().getString(R.string.yony_week_str));
        }

        // xVals copies xData, and its size fixes the number of points in both series, so longer
        // value lists are cut and shorter ones padded.
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < xData.size(); i++) {
            xVals.add(xData.get(i));
        }
        // Builds one entry per x index: positive values are kept, while zero, negative values and
        // indexes past the end of thisWeekData become 0. Example: three labels with thisWeekData
        // [5, -2] give 5, 0, 0 at x 0, 1, 2.
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        for (int i = 0; i < xData.size(); i++) {
            if(i>=thisWeekData.size()){
                yVals1.add(new Entry(0.0f,i));
                continue;
            }
            if(thisWeekData.get(i)>0){
                yVals1.add(new Entry(thisWeekData.get(i), i));
            }else{
                yVals1.add(new Entry(0.0f, i));
            }
        }
        // Empty label because the legend is hidden; green line with circle markers whose holes use
        // the background colour.
        set1 = new LineDataSet(yVals1, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        set1.setColor(getResources().getColor(R.color.green_line_chart_color));
        set1.setCircleColor(getResources().getColor(R.color.green_line_chart_color));
        set1.setCircleColorHole(getResources().getColor(R.color.bg_overview_color));
        set1.setCircleSize(4f);
        set1.setLineWidth(1f);
        set1.setFillAlpha(65);
        set1.setFillColor(getResources().getColor(R.color.bg_overview_color));
        set1.setHighLightColor(getResources().getColor(R.color.light_grey_text_color));
        set1.setDrawCircleHole(true);

        // Same padding and clamping as yVals1, applied to monthWeekData.
        ArrayList<Entry> yVals2 = new ArrayList<Entry>();
        for (int i = 0; i < xData.size(); i++) {
            if(i>=monthWeekData.size()){
                yVals2.add(new Entry(0.0f,i));
                continue;
            }
            if(monthWeekData.get(i)>0){
                yVals2.add(new Entry(monthWeekData.get(i), i));
            }else{
                yVals2.add(new Entry(0.0f, i));
            }
        }
        set2 = new LineDataSet(yVals2, "");
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);

        set2.setColor(getResources().getColor(R.color.blue_text_color));
        set2.setCircleColor(getResources().getColor(R.color.blue_text_color));
        set2.setCircleColorHole(getResources().getColor(R.color.bg_overview_color));
        set2.setCircleSize(4f);
        set2.setLineWidth(1f);
        set2.setFillAlpha(65);
        set2.setFillColor(getResources().getColor(R.color.bg_overview_color));
        set2.setHighLightColor(getResources().getColor(R.color.light_grey_text_color));
        set2.setDrawCircleHole(true);


        // Order matters: set1 becomes data set index 0 and set2 index 1, which is the dataSetIndex
        // reported to onValueSelected.
        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1); // add the datasets
        dataSets.add(set2); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);
        // Value text colour and size are set on the data object, so they apply to both series.
        data.setValueTextColor(getResources().getColor(R.color.white_color));
        data.setValueTextSize(valueTextSize);

        // set data
        mChart.setData(data);
    }

    /**
     * Only logs the tapped entry; no other part of the view reacts to selection.
     */
    @Override
    public void onValueSelected(Entry entry, int dataSetIndex, Highlight h) {
        Log.i("Entry selected", entry.toString());
    }

    @Override
    public void onNothingSelected() {
        Log.i("Nothing selected", "Nothing selected.");
    }

    /**
     * Redraws whenever a SeekBar reporting to this listener moves; no chart state is changed here.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // redraw
        mChart.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Small round marker drawn in a series colour and placed next to each label by setData.
     */
    class CircleView extends View{
        private Paint paint =new Paint();
        public CircleView(Context context,int color){
            super(context);
            paint.setColor(color);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(3f);
        }
        @Override
        protected void onDraw(Canvas canvas) {
            // Centre and radius use the same ScreenUtil.dip2px(mContext, 4) value, so the circle
            // touches the view's left and top edges and needs a box twice that size to show whole.
            canvas.drawCircle(ScreenUtil.dip2px(mContext,4),ScreenUtil.dip2px(mContext,4),ScreenUtil.dip2px(mContext,4),paint);
        }
    }
}
