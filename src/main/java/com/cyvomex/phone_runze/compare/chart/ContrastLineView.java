/*
 * Draws a line chart that compares several series with MPAndroidChart inside an inflated layout,
 * beside a panel that shows the max, average and min values at their heights on the Y axis.
 * Callers hand a list of series to refreshLineItem. It resets state, finds the max, min and
 * average over every series in getYAxisMax, adds one data set per non-empty series through
 * setData, then draws limit lines and the panel in addAverageLine. The order matters: setData
 * reads maxValue and minValue to mark circles, and addAverageLine reads the axis maximum that
 * getYAxisMax sets. Empty series keep their slot, so each series keeps the color from
 * Constants.contrast_colors for its position. Tapping a point rebuilds a row of per-series values
 * for that X index.
 */
package com.cyvomex.phone_runze.compare.chart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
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
import com.cyvomex.phone_runze.common.chart.MyMarkerView;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.index.view.compare.elect.model.BarOrLineDataInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ContrastLineView extends RelativeLayout implements OnChartValueSelectedListener {
  private Context mContext;
  private Activity mActivity;
  private LineChart mChart;
  private TextView unitTv;
  private MyMarkerView markerView;
  private RelativeLayout mRightInfoRl;
  private LinearLayout mMaxValueLinear;
  private TextView mMaxValueTv;

  private LinearLayout mAverageValueLinear;
  private TextView mAverageValueTv;

  private LinearLayout mMinValueLinear;
  private TextView mMinValueTv;

  /**
   * Set by getYAxisMax over all series and read by setData, addAverageLine and setMarginTop.
   */
  private float maxValue;
  /**
   * Index of the first point equal to maxValue. It stays set across setData calls until clearChart
   * puts it back to -1, so only the first series in refresh order that holds the max gets its
   * circle shown.
   */
  private int maxIndex = -1;
  private float averageValue;
  private float minValue;
  private int minIndex = -1;
  private LinearLayout llThisWeekUse;
  private Typeface tf;
  /**
   * Built once, from the first series after a clear, and shared by every data set added after it.
   */
  private ArrayList<String> xVals;
  /**
   * The series list last given to refreshLineItem or removeLineItem; refreshColorDesc reads it
   * when a point is tapped.
   */
  private List<List<BarOrLineDataInfo>> mLineInfos;
  /**
   * Holds one data set per non-empty series, in series order; setLineVisible depends on this
   * order.
   */
  private ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
  public TextView getUnitTv() {
    return unitTv;
  }

  private LineData data;

  public ContrastLineView(Context context) {
    super(context);
    init(context);
  }

  public ContrastLineView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public void init(Context context) {
    mContext = context;
    // The context must be an Activity, because the asset font is loaded through it; any other
    // context throws ClassCastException here.
    mActivity = ((Activity) context);
    initView();
  }

  public void setmChart(LineChart mChart) {
    this.mChart = mChart;
  }

  public void initView() {
    LayoutInflater.from(mContext).inflate(R.layout.view_contrast_line_chart, this);
    unitTv = (TextView) findViewById(R.id.unit_tv);
    mChart = (LineChart) findViewById(R.id.chart1);
    llThisWeekUse = (LinearLayout) findViewById(R.id.ll_this_week_use);
    mRightInfoRl = (RelativeLayout) findViewById(R.id.rl_right_info);
    mMaxValueLinear = (LinearLayout) findViewById(R.id.ll_max_value);
    mMaxValueTv = (TextView) findViewById(R.id.tv_max_value);

    mAverageValueLinear = (LinearLayout) findViewById(R.id.ll_average_value);
    mAverageValueTv = (TextView) findViewById(R.id.tv_average_value);

    mMinValueLinear = (LinearLayout) findViewById(R.id.ll_min_value);
    mMinValueTv = (TextView) findViewById(R.id.tv_min_value);
    mChart.setOnChartValueSelectedListener(this);
    mChart.setDoubleTapToZoomEnabled(false);
    mChart.setDescription("");
    mChart.setNoDataText(getResources().getString(R.string.common_load_empty));
    mChart.setDescriptionColor(ContextCompat.getColor(mContext, R.color.light_grey_text_color));
    mChart.setNoDataTextDescription("");
    mChart.setScaleEnabled(false);
    mChart.setDragEnabled(true);
    mChart.setDrawGridBackground(false);
    tf = Typeface.createFromAsset(mActivity.getAssets(), "chart/OpenSans-Light.ttf");
    Legend l = mChart.getLegend();
    l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
    l.setForm(Legend.LegendForm.SQUARE);
    // A zero form and text size hide the chart's own legend; the rows in llThisWeekUse show series
    // colors and values instead.
    l.setFormSize(0);
    l.setTextSize(0);
    l.setXEntrySpace(0);
    XAxis xAxis = mChart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setTypeface(tf);
    xAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.light_divider_line));
    xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_text_color));
    xAxis.setTextSize(12);
    xAxis.setDrawGridLines(false);
    xAxis.setSpaceBetweenLabels(1);
    xAxis.setAxisLineWidth(1);
    YAxis leftAxis = mChart.getAxisLeft();
    leftAxis.setTypeface(tf);
    leftAxis.setTextSize(12);
    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    leftAxis.setSpaceTop(0);
    leftAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color.light_divider_line));
    leftAxis.setTextColor(ContextCompat.getColor(mContext, R.color.light_grey_text_color));
    leftAxis.setDrawGridLines(false);
    leftAxis.setDrawLimitLinesBehindData(true);
    YAxis rightAxis = mChart.getAxisRight();
    rightAxis.setEnabled(false);
    markerView = new MyMarkerView(mContext, R.layout.custom_marker_view);
    mChart.setMarkerView(markerView);
  }


  public void setData(List<BarOrLineDataInfo> dataInfos, int color) {
    try {
      unitTv.setVisibility(VISIBLE);
      ArrayList<Entry> yVals1 = new ArrayList<Entry>();
      boolean hasMaxValue = false;
      boolean hasMinValue = false;
      for (int i = 0; i < dataInfos.size(); i++) {
        if (i >= dataInfos.size()) {
          yVals1.add(new Entry(0, i));
        } else {
          // Negative values are plotted as 0 and are never marked as the max or min point,
          // although getYAxisMax still counts them.
          if (dataInfos.get(i).getVal() >= 0) {
            // Exact float equality holds because maxValue and minValue were copied from these same
            // values in getYAxisMax.
            if (dataInfos.get(i).getVal() == maxValue && maxIndex == -1) {
              hasMaxValue = true;
              maxIndex = i;
            }
            if (dataInfos.get(i).getVal() == minValue && minIndex == -1) {
              hasMinValue = true;
              minIndex = i;
            }
            yVals1.add(new Entry(dataInfos.get(i).getVal(), i));
          } else {
            yVals1.add(new Entry(0, i));
          }
        }
      }
      // create a dataset
      LineDataSet set1 = new LineDataSet(yVals1, "");
      set1.setAxisDependency(YAxis.AxisDependency.LEFT);
      set1.setColor(color);
      set1.setCircleColor(ContextCompat.getColor(mContext, R.color.transparent_color));
      set1.setCircleColorHole(ContextCompat.getColor(mContext, R.color.transparent_color));
      set1.setCircleSize(4f);
      set1.setLineWidth(1f);
      set1.setFillAlpha(65);
      set1.setHighLightColor(ContextCompat.getColor(mContext, R.color.black_color));
      set1.setHighlightLineWidth(0.5f);
      set1.setDrawHorizontalHighlightIndicator(false);
      set1.setDrawCircleHole(true);
      set1.setDrawValues(true);
      // Values are drawn but in a transparent color, so no number shows above the points.
      set1.setValueTextColor(ContextCompat.getColor(mContext, R.color.transparent_color));
      set1.setValueTextSize(14);
      // One color per point: grey for the marked max or min index and transparent for the rest, so
      // only those circles can be seen.
      if (hasMaxValue || hasMinValue) {
        // only the max and min points get a visible circle
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < dataInfos.size(); i++) {
          if ((i == maxIndex && hasMaxValue) || (i == minIndex && hasMinValue)) {
            colors.add(ContextCompat.getColor(mContext, R.color.light_grey_text_color));
          } else {
            colors.add(ContextCompat.getColor(mContext, R.color.transparent_color));
          }
        }
        set1.setCircleColors(colors);
      }
      dataSets.add(set1);
      // data is null only for the first series after clearChart, so the X labels come from that
      // series alone.
      if (data == null) {
        xVals = new ArrayList<>();
        for (int i = 0; i < dataInfos.size(); i++) {
          String xValue;
          // A 7-character date keeps its characters at indices 5 and 6, and a 10-character date
          // keeps indices 8 and 9; any other length is used whole.
          if (dataInfos.get(i).getDate().length() == 7) {
            xValue = dataInfos.get(i).getDate().substring(5, 7);
          } else if (dataInfos.get(i).getDate().length() == 10) {
            xValue = dataInfos.get(i).getDate().substring(8, 10);
          } else {
            xValue = dataInfos.get(i).getDate();
          }
          xVals.add(xValue);
        }
      }
      // LineData is rebuilt with every data set added so far, so after the last setData call the
      // chart holds all series.
      data = new LineData(xVals, dataSets);
      data.setDrawValues(true);
      // set data
      mChart.setData(data);
    } catch (Exception e) {
      // Exceptions are printed and swallowed, so refreshLineItem goes on to the next series.
      e.printStackTrace();
    }
  }

  public void setLineVisible(List<List<BarOrLineDataInfo>> mLineInfos, int position, List<TextView> mTvCirclePoints) {
    // The data set index counts only non-empty series. For series [A, empty, B] and position 2 the
    // count is 2, so index 1 (B's data set) is toggled.
    int lineIndex = getLineCount(mLineInfos, position) - 1;
    if (dataSets.get(lineIndex).isVisible()) {
      mTvCirclePoints.get(position).setVisibility(INVISIBLE);
      dataSets.get(lineIndex).setVisible(false);
    } else {
      mTvCirclePoints.get(position).setVisibility(VISIBLE);
      dataSets.get(lineIndex).setVisible(true);
    }
    mChart.invalidate();
  }

  public void removeLineItem(List<List<BarOrLineDataInfo>> mLineInfos, int position) {
    this.mLineInfos = mLineInfos;
    // The caller's list is changed in place, and the slot is emptied rather than removed, so the
    // later series keep their colors.
    mLineInfos.set(position, new ArrayList<BarOrLineDataInfo>());
    refreshLineItem(mLineInfos);

  }

  public void addAverageLine() {
    // Always shows one decimal with grouping, so 1234.56 becomes "1,234.6".
    DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###.0");
    mRightInfoRl.setVisibility(VISIBLE);
    mMaxValueTv.setText(decimalFormat.format(maxValue));
    mAverageValueTv.setText(decimalFormat.format(averageValue));
    mMinValueTv.setText(decimalFormat.format(minValue));
    // Each label row is moved to the height of its value; this uses the axis maximum that
    // getYAxisMax set.
    setMarginTop(mMaxValueLinear, maxValue);
    setMarginTop(mAverageValueLinear, averageValue);
    setMarginTop(mMinValueLinear, minValue);
    // Old lines are removed first so that repeated refreshes don't pile up limit lines.
    mChart.getAxisLeft().removeAllLimitLines();
    LimitLine ll1 = new LimitLine(averageValue, "");
    ll1.setLineWidth(0.2f);
    ll1.setLineColor(ContextCompat.getColor(mContext, R.color.black_color));
    ll1.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
    ll1.setTextSize(10f);
    mChart.getAxisLeft().addLimitLine(ll1);
    // Drawn at max × 1.2, the same top that getYAxisMax gives the axis; with a max of 100 the line
    // sits at 120.
    LimitLine ll2 = new LimitLine(maxValue + (float) (maxValue * 0.2), "");
    ll2.setLineColor(ContextCompat.getColor(mContext, R.color.light_divider_line));
    ll2.setTextColor(ContextCompat.getColor(mContext, R.color.light_divider_line));

    ll2.setLineWidth(0.2f);
    ll2.setTextSize(10f);
    mChart.getAxisLeft().addLimitLine(ll2);
    LimitLine ll3 = new LimitLine(maxValue, "");
    ll3.setLineColor(ContextCompat.getColor(mContext, R.color.capacity_green_color));
    ll3.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
    ll3.enableDashedLine(6, 4, 0);
    ll3.setLineWidth(0.2f);
    ll3.setTextSize(10f);
    mChart.getAxisLeft().addLimitLine(ll3);
    LimitLine ll4 = new LimitLine(minValue, "");
    ll4.setLineColor(ContextCompat.getColor(mContext, R.color.capacity_green_color));
    ll4.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
    ll4.enableDashedLine(6, 4, 0);
    ll4.setLineWidth(0.2f);
    ll4.setTextSize(10f);
    mChart.getAxisLeft().addLimitLine(ll4);
  }

  /***
   * 设置LinearLayout的MarginTop
   *
   * @param mMarginTopMarkLinear 要移动的布局
   * @param temp 对应的Y轴数值
   */
  private void setMarginTop(LinearLayout mMarginTopMarkLinear, float temp) {
    // Uses the chart height minus 60 px as the plot height and measures from the top. With a
    // height of 660, an axis max of 120 and a value of 60: 600 − 600 × 60 / 120 = 300 px. Before
    // layout the height is 0, which gives a negative margin.
    int tempMargin = (int) ((mChart.getHeight()
        - 60)
        - ((float) (mChart.getHeight() - 60) * temp / mChart.getAxisLeft().getAxisMaxValue()));
    RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) mMarginTopMarkLinear.getLayoutParams();
    parms.setMargins(0, tempMargin, 0, 0);
    mMarginTopMarkLinear.setLayoutParams(parms);
  }

  public void getYAxisMax(List<List<BarOrLineDataInfo>> mLineInfos) {
    maxValue = 0;
    averageValue = 0;
    // Starts high so that the first value seen becomes the minimum; maxValue starts at 0, so if
    // every value is negative the max stays 0.
    minValue = Integer.MAX_VALUE;
    float temp = 0.0f;
    int count = 0;
    for (int i = 0; i < mLineInfos.size(); i++) {
      count += mLineInfos.get(i).size();
      for (int j = 0; j < mLineInfos.get(i).size(); j++) {
        temp += mLineInfos.get(i).get(j).getVal();
        if (mLineInfos.get(i).get(j).getVal() < minValue) {
          minValue = mLineInfos.get(i).get(j).getVal();
        }
        if (mLineInfos.get(i).get(j).getVal() > maxValue) {
          maxValue = mLineInfos.get(i).get(j).getVal();
        }
      }
    }
    // refreshLineItem calls this only when some series is non-empty, so count is above zero here.
    averageValue = temp / count;
    YAxis leftAxis = mChart.getAxisLeft();
    // Leaves 20% headroom above the largest value, for example 120 for a max of 100.
    leftAxis.setAxisMaxValue(maxValue + (float) (maxValue * 0.2));

  }

  /**
   * Returns how many series in indices 0 through position, inclusive, have at least one point.
   */
  public int getLineCount(List<List<BarOrLineDataInfo>> mLineInfos, int position) {
    int temp = 0;
    for (int i = 0; i < position + 1; i++) {
      if (mLineInfos.get(i).size() != 0) {
        temp++;
      }
    }
    return temp;
  }

  public void refreshLineItem(List<List<BarOrLineDataInfo>> mLineInfos) {
    clearChart();
    this.mLineInfos = mLineInfos;
    // If every series is empty, the chart stays cleared and the side panel stays hidden.
    if (getLineCount(mLineInfos, mLineInfos.size() - 1) == 0) {
      return;
    }
    getYAxisMax(mLineInfos);
    for (int i = 0; i < mLineInfos.size(); i++) {
      if (mLineInfos.get(i).size() != 0) {
        // The color is picked by the series index i, not by the data set index, so colors follow
        // series positions.
        setData(mLineInfos.get(i), Constants.contrast_colors.get(i));
      }
    }
    addAverageLine();
    mChart.animateX(1500, Easing.EasingOption.Linear);
    mChart.notifyDataSetChanged();
    invalidate();
  }

  public void clearChart() {
    mRightInfoRl.setVisibility(INVISIBLE);
    maxIndex = -1;
    minIndex = -1;
    averageValue = 0;
    data = null;
    // Clears the shared data set list so that setData starts again from index 0.
    if (dataSets != null) {
      dataSets.clear();
    }
    if (mChart != null) {
      mChart.clear();
      llThisWeekUse.removeAllViews();
    }
  }

  /**
   * Its fields are filled by the generated view binder when ButterKnife.bind runs in the
   * constructor.
   */
  static class ViewHolder {
    RelativeLayout rlCirclePointParent;
    TextView textCircleDescText;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  public void refreshColorDesc(int position) {
    llThisWeekUse.removeAllViews();
    for (int i = 0; i < mLineInfos.size(); i++) {
      if (mLineInfos.get(i).size() != 0) {
        // A series shorter than the tapped X index shows 0 for that index.
        if (mLineInfos.get(i).size() > position) {
          initChildView(i, mLineInfos.get(i).get(position).getVal());
        } else {
          initChildView(i, 0);
        }
      }
    }
  }

  public void initChildView(int position, float val) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_child_contrast_layout, null);
    ViewHolder holder = new ViewHolder(view);
    holder.rlCirclePointParent.addView(new CircleView(mContext, Constants.contrast_colors.get(position)));
    // The value is cut to an int, so 12.9 shows as "12 kWh".
    holder.textCircleDescText.setText((int) val + " kWh");
    llThisWeekUse.addView(view);
  }

  class CircleView extends View {
    private Paint paint = new Paint();

    public CircleView(Context context, int color) {
      super(context);
      paint.setColor(color);
      paint.setStrokeJoin(Paint.Join.ROUND); // round joins
      paint.setStrokeCap(Paint.Cap.ROUND);  // round caps
      paint.setStrokeWidth(3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
      // Center and radius are all 4 dp, so the circle just fits in the top-left 8 dp of the view.
      int cx = ScreenUtil.dip2px(ContrastLineView.this.mContext, 4); // center x,y of the circle
      int cy = ScreenUtil.dip2px(ContrastLineView.this.mContext, 4);
      int circleRadius = ScreenUtil.dip2px(ContrastLineView.this.mContext, 4); // radius of the circle
      canvas.drawCircle(cx, cy, circleRadius, paint);
    }
  }

  @Override
  public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
    if (e == null)
      return;
    // Clears the marker's child views before the value rows are rebuilt for the tapped X index.
    markerView.removeAllViews();
    refreshColorDesc(h.getXIndex());
  }

  @Override
  public void onNothingSelected() {
    // Only logs; the value rows from the last tap stay on screen.
    Log.i("Nothing selected", "Nothing selected.");
  }
}
