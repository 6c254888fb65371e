/*
 * Inflates a layout holding a CustomLineChart and two edge indicator bars, styles the chart once,
 * and plots a list of history readings as one smoothed, filled line with optional dashed upper and
 * lower limit lines. setData must run before any selection, because onValueSelected reads the
 * list, labels, data set and limits it stores. On selection it writes a date-and-value label into
 * the marker and both indicators. Only the selected point gets a visible circle, blue or red
 * depending on whether it lies within the limits. An indicator shows when the highlight is too
 * close to that screen edge for the centered marker.
 */
package com.cyvomex.phone_runze.server.point.chart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.server.point.beens.ParamHistoryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备详情中的图表view
 */

public class DeviceLineView extends RelativeLayout implements OnChartValueSelectedListener {

    private Context mContext;
    /**
     * Set in init; the context passed to a constructor must be an Activity, or the cast there
     * throws ClassCastException.
     */
    private Activity mActivity;
    private CustomLineChart mChart;
    private LineDataSet mLineDataSet;
    /**
     * One label per history entry, in list order; onValueSelected uses its size to build one
     * circle color per point.
     */
    private ArrayList<String> xValues;
    private DeviceMarkerView markerView;
    private  Typeface tf;
    /**
     * Limit strings as passed to setData; null or empty means that side has no limit.
     */
    private String mUpValue;
    private String mDownValue;
    private List<ParamHistoryInfo> mParamHistoryList;
    private RelativeLayout mIndicatorLeftRl;
    private RelativeLayout mIndicatorRightRl;
    private TextView mIndicatorLeftTv;
    private TextView mIndicatorRightTv;
    private String mUnit;
    /**
     * Selects the label formats: minute-level labels when true, two-character labels otherwise.
     */
    private boolean isMeterDetection;

    public DeviceLineView(Context context) {
        super(context);
        init(context);
    }

    public DeviceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public void init(Context context){
        mContext = context;
        mActivity = (Activity) context;
        initView();
    }

    /**
     * A chart passed here has none of the listener, axis or marker setup that initView applies to
     * the inflated one.
     */
    public void setmChart(CustomLineChart mChart) {
        this.mChart = mChart;
    }

    public void initView(){
        // Attaches the inflated children to this layout, so the findViewById calls below resolve
        // within it.
        LayoutInflater.from(mContext).inflate(R.layout.view_device_line_chart,this);
        mIndicatorLeftRl = (RelativeLayout) findViewById(R.id.rl_indicator_left);
        mIndicatorRightRl = (RelativeLayout) findViewById(R.id.rl_indicator_right);
        mIndicatorLeftTv = (TextView) findViewById(R.id.tv_indicator_left);
        mIndicatorRightTv = (TextView) findViewById(R.id.tv_indicator_right);

        // The view with id chart1 must be a CustomLineChart, or this cast throws.
        mChart = (CustomLineChart) findViewById(R.id.chart1);
        // This view receives the selection callbacks that drive the marker text, circle colors and
        // indicators.
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDoubleTapToZoomEnabled(false);
        // no description text
        mChart.setDescription("");
        mChart.setNoDataText(getResources().getString(R.string.common_load_empty));
        mChart.setDescriptionColor(ContextCompat.getColor(mContext, R.color.light_grey_text_color));
        mChart.setNoDataTextDescription("");

        // enable scaling
        mChart.setScaleEnabled(true);
        // enable dragging
        mChart.setDragEnabled(true);
        mChart.setDrawGridBackground(false);

        tf = Typeface.createFromAsset(mActivity.getAssets(), "chart/OpenSans-Light.ttf");

        // get the legend
        Legend l = mChart.getLegend();
        // modify the legend ...
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setForm(Legend.LegendForm.SQUARE);
        // Zero form size, text size and spacing make the legend draw nothing visible while it
        // stays enabled.
        l.setFormSize(0);
        l.setTextSize(0);
        l.setXEntrySpace(0);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tf);
        xAxis.setAxisLineColor(ContextCompat.getColor(mContext,R.color.light_divider_line));
        xAxis.setTextColor(ContextCompat.getColor(mContext,R.color.light_grey_text_color));
        xAxis.setTextSize(12f);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(1);

        xAxis.setAxisLineWidth(1f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(tf);
        leftAxis.setTextSize(12f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Keeps 40 percent of the axis range as empty space above the highest value.
        leftAxis.setSpaceTop(40f);
        // Asks for four labels without forcing exactly that count.
        leftAxis.setLabelCount(4,false);
        // A transparent axis line hides the left axis line but keeps its labels and grid lines.
        leftAxis.setAxisLineColor(ContextCompat.getColor(mContext,R.color.transparent_color));
        leftAxis.setTextColor(ContextCompat.getColor(mContext,R.color.light_grey_text_color));
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(ContextCompat.getColor(mContext,R.color.light_divider_line));

        YAxis rightAxis = mChart.getAxisRight();
        // With the right axis off, the data set and both limit lines all use the left axis.
        rightAxis.setEnabled(false);

        //添加mark
        markerView = new DeviceMarkerView(mContext, R.layout.custom_marker_view);
        // The chart draws this marker at each highlight; onValueSelected fills its views.
        mChart.setMarkerView(markerView);
    }

    /**
     * 设置界面数据
     * @param mUpValue
     * @param mDownValue
     */
    public void setData(List<ParamHistoryInfo> mParamHistoryList,String mUpValue,String mDownValue,String mUnit,boolean isMeterDetection) {
        // Drops old limit lines and data first, so repeated calls don't stack limit lines from
        // earlier data.
        if(mChart != null){
            mChart.getAxisLeft().removeAllLimitLines();
            mChart.clear();
        }

        this.mUpValue = mUpValue;
        this.mDownValue = mDownValue;
        this.mUnit = mUnit;
        // The list is stored by reference; onValueSelected indexes it by the highlight's x index,
        // so it must keep the same order and size until the next call.
        this.mParamHistoryList = mParamHistoryList;
        this.isMeterDetection = isMeterDetection;
        xValues = new ArrayList<String>();
        ArrayList<Entry> yValue = new ArrayList<Entry>();
        // Each point's x index is its list position i, which ties it to xValues.get(i) and
        // mParamHistoryList.get(i). Values go through Float.valueOf, so a non-numeric value throws
        // NumberFormatException.
        for (int i = 0; i < mParamHistoryList.size(); i++) {
            ParamHistoryInfo mParamHistory = mParamHistoryList.get(i);
            String xString = mParamHistory.getDate();
            if (isMeterDetection){
                // Turns the last four characters into a two-part label, for example a date ending
                // in 1430 gives 14:30; dates shorter than four characters throw
                // StringIndexOutOfBoundsException.
                xString = xString.substring(xString.length()-4,xString.length()-2) + ":" +xString.substring(xString.length()-2,xString.length());
                xValues.add(xString);
                yValue.add(new Entry(Float.valueOf(mParamHistory.getVal()),i));
            }else{
                // Keeps only the last two characters, for example a date ending in 09 gives 09.
                xString = xString.substring(xString.length()-2,xString.length());
                xValues.add(xString);
                yValue.add(new Entry(Float.valueOf(mParamHistory.getVal()),i));
            }
        }

        // create a dataset and give it a type
        mLineDataSet = new LineDataSet(yValue, "");

        mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSet.setColor(ContextCompat.getColor(mContext,R.color.device_stop_color));
        mLineDataSet.setCircleColor(ContextCompat.getColor(mContext,R.color.transparent_color));
        mLineDataSet.setDrawCircleHole(false);
        mLineDataSet.setHighLightColor(ContextCompat.getColor(mContext,R.color.black_color));
        mLineDataSet.setDrawHorizontalHighlightIndicator(false);

        // A cubic intensity of 0.05 bends the line only slightly between points.
        mLineDataSet.setDrawCubic(true);
        mLineDataSet.setCubicIntensity(0.05f);
        mLineDataSet.setDrawFilled(true);
        //设置填充区域颜色
        mLineDataSet.setFillColor(ContextCompat.getColor(mContext,R.color.device_stop_color));
        // Fill alpha 90 of 255 leaves the filled area at roughly 35 percent opacity.
        mLineDataSet.setFillAlpha(90);

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(mLineDataSet);

        LineData data = new LineData(xValues,dataSets);
        // Point values are not drawn as text; they appear only in the marker on selection.
        data.setDrawValues(false);

        // set data
        mChart.setData(data);

        // Reveals the line from left to right over 2000 ms at constant speed.
        mChart.animateX(2000, Easing.EasingOption.Linear);

        //添加上下限
        addMaxMinLine(mUpValue, mDownValue);
    }

    /**
     * Adds a dashed limit line for each non-empty limit without removing existing ones, so calling
     * it directly after setData adds duplicates. Each limit is parsed with Float.parseFloat, which
     * throws NumberFormatException when it is not numeric.
     */
    public void addMaxMinLine(String mUpValue,String mDownValue){
        //添加上下限
        if(!"".equals(mUpValue) && mUpValue != null){
            LimitLine upperLimit = new LimitLine(Float.parseFloat(mUpValue), "上限");
            upperLimit.setTypeface(tf);
            // Dashes of length 3 with gaps of 2, starting at phase 0.
            upperLimit.enableDashedLine(3f, 2f, 0f);
            upperLimit.setLineWidth(0.4f);
            upperLimit.setLineColor(ContextCompat.getColor(mContext,R.color.black_color));
            upperLimit.setTextColor(ContextCompat.getColor(mContext,R.color.deep_text_color));
            upperLimit.setTextSize(10f);
            mChart.getAxisLeft().addLimitLine(upperLimit);
        }
        if(!"".equals(mDownValue) && mDownValue != null){
            LimitLine lowerLimit = new LimitLine(Float.parseFloat(mDownValue), "下限");
            lowerLimit.setTypeface(tf);
            lowerLimit.enableDashedLine(3f, 2f, 0f);
            lowerLimit.setLineWidth(0.4f);
            lowerLimit.setLineColor(ContextCompat.getColor(mContext,R.color.black_color));
            lowerLimit.setTextColor(ContextCompat.getColor(mContext,R.color.deep_text_color));
            lowerLimit.setTextSize(10f);
            mChart.getAxisLeft().addLimitLine(lowerLimit);
        }
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        if (e == null)
            return;
        // The arrow is made visible on every selection; setViewInVisiable does not hide it.
        markerView.getImageView().setVisibility(VISIBLE);
        float i;
        String dateString ;
        // Rebuilt on every selection with one color per x label, so circles from earlier
        // selections disappear.
        List<Integer> circleColors = new ArrayList<Integer>();
        RelativeLayout mMarkerContentRl = markerView.getmMarkerContentRl();
        TextView mContentTv = markerView.getTvContent();
        mContentTv.setTextColor(ContextCompat.getColor(mContext,R.color.white_color));

        String date = mParamHistoryList.get(h.getXIndex()).getDate();
        if (isMeterDetection){
            // The value used for the limit comparison is parsed again from the stored string,
            // while the label shows e.getVal().
            i = Float.valueOf(mParamHistoryList.get(h.getXIndex()).getVal());
            // Characters 6-7 become the day, 8-9 the hour and the last two the minute, then value
            // and unit; for example day 05, hour 14, minute 30, value 3.5 and unit m give
            // 05日14时30分：3.5m. Dates shorter than ten characters throw
            // StringIndexOutOfBoundsException.
            dateString = date.substring(6, 8) + "日" + date.substring(8, 10) + "时" + date.substring(date.length() - 2, date.length()) + "分：" + e.getVal() + mUnit;
        } else {
            i = Float.valueOf(mParamHistoryList.get(h.getXIndex()).getVal());
            // Characters 8-9 become the day and the last two the hour; for example 05 and 14 with
            // value 3.5 and unit m give 05日14时:3.5m.
            dateString = date.substring(8,10) + "日" + date.substring(date.length()-2,date.length()) + "时:" + e.getVal() + mUnit;
        }
        mContentTv.setText(dateString);
        mIndicatorLeftTv.setText(dateString);
        mIndicatorRightTv.setText(dateString);

        // setBgColor adds exactly one color for the selected index and every other index gets
        // transparent, so the list matches xValues in length and lines up with the points.
        for (int j = 0; j < xValues.size(); j++) {
            if (j == h.getXIndex()){
                setBgColor(i, circleColors, mMarkerContentRl);
            }else{
                circleColors.add(ContextCompat.getColor(mContext,R.color.transparent_color));
            }
        }
        // Only the selected point now has a visible circle, in blue or red.
        mLineDataSet.setCircleColors(circleColors);

        // 12 dp padding on both sides of each indicator label.
        mIndicatorLeftTv.setPadding(ScreenUtil.dip2px(mContext,12),0,ScreenUtil.dip2px(mContext,12),0);
        mIndicatorRightTv.setPadding(ScreenUtil.dip2px(mContext,12),0,ScreenUtil.dip2px(mContext,12),0);
        //设置箭头高亮点
        //设置位置（多出的宽度）
        float[] positon = mChart.getHighLightPos(e,h);
        float x = positon[0];
        //屏幕宽度
        int width = ScreenUtil.getCurrentScreenWidth(mContext);
        //x显示方向为左时
        if (x < mMarkerContentRl.getWidth()/2) {
            mIndicatorLeftRl.setVisibility(VISIBLE);
        } else {
            mIndicatorLeftRl.setVisibility(GONE);
        }
        //x显示为右时
        if (x > width - mMarkerContentRl.getWidth()/2 - ScreenUtil.dip2px(mContext,26)){
            mIndicatorRightRl.setVisibility(VISIBLE);
        }else {
            mIndicatorRightRl.setVisibility(GONE);
        }
    }

    /**
     * Adds exactly one color to circleColors and sets the matching background on the marker and
     * both indicators: blue when i lies within every limit that is set, red otherwise. Bounds are
     * inclusive, so with limits 2 and 5 a value of 5 is blue and 5.1 is red; with no limits it is
     * always blue.
     */
    private void setBgColor(float i, List<Integer> circleColors, RelativeLayout mMarkerContentRl) {
        if (mUpValue != null && !"".equals(mUpValue) && mDownValue != null && !"".equals(mDownValue)){

            float value = Float.valueOf(mDownValue);
            float value2 = Float.valueOf(mUpValue);
            //正常
            if (i >= value && i <= value2){
                circleColors.add(ContextCompat.getColor(mContext,R.color.device_stop_color));
                mMarkerContentRl.setBackgroundResource(R.drawable.round_bar_light_blue_bg);
                mIndicatorLeftTv.setBackgroundResource(R.drawable.round_bar_light_blue_bg);
                mIndicatorRightTv.setBackgroundResource(R.drawable.round_bar_light_blue_bg);
            }else{
                circleColors.add(ContextCompat.getColor(mContext,R.color.red_hitch_color));
                mMarkerContentRl.setBackgroundResource(R.drawable.round_waste_bg);
                mIndicatorLeftTv.setBackgroundResource(R.drawable.round_waste_bg);
                mIndicatorRightTv.setBackgroundResource(R.drawable.round_waste_bg);
            }
        }else if (mUpValue != null && !"".equals(mUpValue)){
                if (i <= Float.valueOf(mUpValue)){
                    circleColors.add(ContextCompat.getColor(mContext,R.color.device_stop_color));
                    mMarkerContentRl.setBackgroundResource(R.drawable.round_bar_light_blue_bg);
                    mIndicatorLeftTv.setBackgroundResource(R.drawable.round_bar_light_blue_bg);
                    mIndicatorRightTv.setBackgroundResource(R.drawable.round_bar_light_blue_bg);
                }else{
                    circleColors.add(ContextCompat.getColor(mContext,R.color.red_hitch_color));
                    mMarkerContentRl.setBackgroundResource(R.drawable.round_waste_bg);
                    mIndicatorLeftTv.setBackgroundResource(R.drawable.round_waste_bg);
                    mIndicatorRightTv.setBackgroundResource(R.drawable.round_waste_bg);
                }
        }else if (mDownValue != null && !"".equals(mDownValue)){
            if (i >= Float.valueOf(mDownValue)){
                circleColors.add(ContextCompat.getColor(mContext,R.color.device_stop_color));
                mMarkerContentRl.setBackgroundResource(R.drawable.round_bar_light_blue_bg);
                mIndicatorLeftTv.setBackgroundResource(R.drawable.round_bar_light_blue_bg);
                mIndicatorRightTv.setBackgroundResource(R.drawable.round_bar_light_blue_bg);
            }else {
                circleColors.add(ContextCompat.getColor(mContext,R.color.red_hitch_color));
                mMarkerContentRl.setBackgroundResource(R.drawable.round_waste_bg);
                mIndicatorLeftTv.setBackgroundResource(R.drawable.round_waste_bg);
                mIndicatorRightTv.setBackgroundResource(R.drawable.round_waste_bg);
            }
        }else {
            circleColors.add(ContextCompat.getColor(mContext,R.color.device_stop_color));
            mMarkerContentRl.setBackgroundResource(R.drawable.round_bar_light_blue_bg);
            mIndicatorLeftTv.setBackgroundResource(R.drawable.round_bar_light_blue_bg);
            mIndicatorRightTv.setBackgroundResource(R.drawable.round_bar_light_blue_bg);
        }
    }

    @Override
    public void onNothingSelected() {
        Log.i("Nothing selected", "Nothing selected.");
    }

    /**
     * 切换状态时将箭头重置不可见
     */
    public void setViewInVisiable() {
        // Hides only the indicator bars; the marker arrow shown in onValueSelected stays visible.
        mIndicatorLeftRl.setVisibility(GONE);
        mIndicatorRightRl.setVisibility(GONE);
    }

}
