/*
 * Wraps an MPAndroidChart LineChart, inflated into this RelativeLayout, that compares two series
 * over shared labels with an optional dashed average line. Construction sets up the axes, legend,
 * marker and unit text. setData then builds both line sets, keeps them in fields, and draws the
 * average sumVal / count when a nonzero count came through the four-argument constructor.
 * hideLine1 and hideLine2 toggle the stored sets, so they depend on setData having run. Selecting
 * a point rewrites the shared marker view with its value.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

public class MonthLineChartView extends RelativeLayout implements
		OnChartValueSelectedListener{

	private Context mContext;
	private MyMarkerView mv;
	private Activity mActivity;

	private LineChart mChart;
	//图表单位
	private TextView mChartUnitTv;

	/**
	 * Read by initView for the unit text, so the constructors assign it before calling init.
	 */
	private boolean isWater;
	/**
	 * Total behind the average line; constructors without these arguments leave count 0, which
	 * skips the line.
	 */
	private float sumVal;
    private int count;
	private LineData data;
	/**
	 * Kept in fields so hideLine1 and hideLine2 can toggle them after setData.
	 */
	private LineDataSet set1;
	private LineDataSet set2;
	private ArrayList<LineDataSet> dataSets;

	public MonthLineChartView(Context context, boolean isWater) {
		super(context);
		this.isWater = isWater;
		init(context);
	}


	public MonthLineChartView(Context context, boolean isWater, float sumVal, int count) {
		super(context);
		this.isWater = isWater;
        this.sumVal = sumVal;
        this.count = count;
		init(context);
	}

	public MonthLineChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void init(Context context) {
		this.mContext = context;
		// The context must be an Activity, since this cast throws ClassCastException otherwise;
		// the Activity's assets supply the chart font.
		mActivity = (Activity) mContext;

		initView();
		initListener();
	}

	public void setmChart(LineChart mChart) {
		this.mChart = mChart;
	}

	public void initView() {

		LayoutInflater.from(mContext).inflate(
				R.layout.view_horizontal_screen_linechart, this);

		mChartUnitTv = (TextView) findViewById(R.id.chart_unit_tv);

		mChart = (LineChart) findViewById(R.id.chart1);
		mChart.setOnChartValueSelectedListener(this);
		mChart.setDoubleTapToZoomEnabled(false);

		mChart.setDescription("");
		mChart.setNoDataTextDescription(getResources().getString(R.string
				.common_load_empty));

		mChart.setScaleEnabled(false);
		mChart.setTouchEnabled(true);
		mChart.setDragEnabled(true);
		mChart.setDrawGridBackground(false);
		mChart.setPinchZoom(true);

		// This animation runs before any data exists; setData starts its own 2 second animation.
		mChart.animateX(2500);

		/*
		 * 定义字体
		 */
		final Typeface tf = Typeface.createFromAsset(mActivity.getAssets(),
				"chart/OpenSans-Regular.ttf");

		Legend l = mChart.getLegend();
		l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
		l.setForm(Legend.LegendForm.SQUARE);
		// Zero legend sizes and spacing leave nothing visible.
		l.setFormSize(0f);
		l.setTextSize(0f);
		l.setXEntrySpace(0f);

		/*
		 * X轴
		 */
		XAxis xl = mChart.getXAxis();
		xl.setPosition(XAxis.XAxisPosition.BOTTOM);
		xl.setTypeface(tf);
		xl.setAxisLineWidth(0.5f);
		xl.setAxisLineColor(ContextCompat.getColor(mContext, R.color
				.light_divider_line));
		xl.setTextColor(ContextCompat.getColor(mContext, R.color
				.light_grey_text_color));
		xl.setTextSize(10f);

		xl.setDrawGridLines(false);

		xl.setSpaceBetweenLabels(2);

		/*
		 * Y轴
		 */
		YAxis leftAxis = mChart.getAxisLeft();
		leftAxis.setTypeface(tf);
	    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

		leftAxis.setSpaceTop(25f);
		leftAxis.setTextColor(ContextCompat.getColor(mContext, R.color
				.light_grey_text_color));

		leftAxis.setDrawGridLines(false);

		/*
		 * Y轴颜色为透明色
		 */
		leftAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color
				.transparent_color));

		mChart.getAxisRight().setEnabled(false);
		// One marker view is shared by all taps, and onValueSelected swaps its content.
		mv = new MyMarkerView(mContext, R.layout.custom_marker_view);
		mChart.setMarkerView(mv);

		if (isWater) {
			mChartUnitTv.setText("单位：t");
		} else {
			mChartUnitTv.setText("单位：kwh");
		}
	}

	public void setData(List<String> xVals, List<Float> yValsA, List<Float>
			yValsB, float valueTextSize, String nameA, String nameB) {
		// Labels are copied into a fresh list, so later changes to the caller's list do not reach
		// the chart data.
		ArrayList<String> xVals1 = new ArrayList<String>();
		for (int i = 0; i < xVals.size(); i++) {
			xVals1.add(xVals.get(i));
		}

		ArrayList<Entry> yVals = new ArrayList<Entry>();
		// Series A skips values that are not positive, which leaves a gap, while indices past
		// yValsA get a zero point; yValsA [3, 0, 5] over four labels gives points at 0 and 2 and a
		// zero at 3, with nothing at 1.
		for (int i = 0; i < xVals.size(); i++) {
			if (i >= yValsA.size()) {
				yVals.add(new Entry(0, i));
			} else {
				if (yValsA.get(i) > 0) {
					yVals.add(new Entry(yValsA.get(i), i));
				}
			}
		}

		set1 = new LineDataSet(yVals, "");
		set1.setAxisDependency(YAxis.AxisDependency.LEFT);
		set1.setColor(ContextCompat.getColor(mContext, R.color
				.device_stop_color));
		set1.setCircleColor(ContextCompat.getColor(mContext, R.color
				.transparent_color));
		set1.setDrawCircleHole(false);
		set1.setHighLightColor(ContextCompat.getColor(mContext, R.color
				.black_color));
		// Smoothed line with low curvature 0.05 and a fill at alpha 90 of 255 under series A; its
		// circles are transparent.
		set1.setDrawCubic(true);
		set1.setCubicIntensity(0.05f);
		set1.setDrawFilled(true);
		set1.setFillColor(ContextCompat.getColor(mContext, R.color
				.device_stop_color));
		set1.setFillAlpha(90);

		ArrayList<Entry> yVals2 = new ArrayList<Entry>();
		// Unlike series A, series B puts a zero point wherever a value is missing or not positive,
		// so every label has a point.
		for (int i = 0; i < xVals.size(); i++) {
			if (i >= yValsB.size()) {
				yVals2.add(new Entry(0, i));
			} else if (yValsB.get(i) > 0){
				yVals2.add(new Entry(yValsB.get(i), i));
			} else {
				yVals2.add(new Entry(0, i));
			}
		}

		set2 = new LineDataSet(yVals2, "");
		set2.setAxisDependency(YAxis.AxisDependency.LEFT);
		set2.setColor(ContextCompat.getColor(mContext, R.color
				.grass_green_color));
		set2.setCircleColor(ContextCompat.getColor(mContext, R.color
				.grass_green_color));
		set2.setCircleColorHole(ContextCompat.getColor(mContext, R.color
				.grass_green_color));
		set2.setCircleSize(3f);
		set2.setDrawCircleHole(false);
		set2.setHighLightColor(ContextCompat.getColor(mContext, R.color
				.black_color));

		dataSets = new ArrayList<LineDataSet>();
		dataSets.add(set1);
		dataSets.add(set2);

		data = new LineData(xVals1, dataSets);
		data.setValueTextColor(ContextCompat.getColor(mContext, R.color
				.device_stop_color));
		data.setValueTextSize(valueTextSize);

		data.setDrawValues(false);
		mChart.setData(data);
		mChart.animateX(2000, Easing.EasingOption.Linear);

        // The average line is drawn only when count is nonzero; sumVal 120 and count 7 give 17.14,
        // labelled 平均值 17.
        if (count != 0) {
            float averageValue = sumVal / count;
            drawAveLine(averageValue, "平均值 " + Math.round(averageValue));
        }
    }

    /**
     * 绘制基准线
     * @param yVals
     */
    public void drawAveLine(float yVals, String drawTip) {
        mChart.getAxisLeft().removeAllLimitLines(); // reset all limit lines
        // to avoid overlapping lines

        LimitLine ll = new LimitLine(yVals, drawTip);
        // Dashes 6 long with gaps of 4; unlike the bar view, no animation restarts here.
        ll.enableDashedLine(6f, 4f, 0f);

        ll.setLineColor(ContextCompat.getColor(mContext, R.color
                .black_color));

        ll.setTextColor(ContextCompat.getColor(mContext, R.color
                .black_color));
        ll.setTextSize(10f);

        mChart.getAxisLeft().addLimitLine(ll);
        mChart.invalidate();
    }

    @Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
		Log.i("Entry selected", e.toString());

		if (e == null)
			return;

		// Marker content is replaced rather than added to, so only the latest value shows.
		mv.removeAllViews();

		TextView tevalue = new TextView(mContext);
		tevalue.setTextColor(ContextCompat.getColor(mContext, R.color
				.black_color));
		tevalue.setText("" + (e.getVal()));

		mv.addView(tevalue);
	}

	@Override
	public void onNothingSelected() {
		Log.i("Nothing selected", "Nothing selected.");
	}

	public void hideLine1() {
		// Toggles series A's visibility and redraws; set1 is null until setData runs, so this call
		// must follow it.
		if (set1.isVisible()) {
			set1.setVisible(false);
		} else {
			set1.setVisible(true);
		}

		mChart.invalidate();
	}

	public void hideLine2() {
		// Same toggle for series B, with the same need for setData to run first.
		if (set2.isVisible()) {
			set2.setVisible(false);
		} else {
			set2.setVisible(true);
		}

		mChart.invalidate();
	}

	/**
	 * Called from init after initView; it has no body.
	 */
	public void initListener() {

	}

	/**
	 * Paints one filled circle of radius 4 dp, centred at (4 dp, 4 dp), in the colour given to the
	 * constructor.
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
			canvas.drawCircle(ScreenUtil.dip2px(mContext, 4f),
					ScreenUtil.dip2px(mContext, 4f), ScreenUtil.dip2px
							(mContext,
							4f), paint);
		}
	}

}
