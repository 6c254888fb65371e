/*
 * Wraps an MPAndroidChart line chart in a layout, configured once at construction with touch, drag
 * and pinch zoom enabled and a 2.5 s x animation. setData builds one line per name, fills each
 * from the matching LinesItemInfo and plots it against the shared x labels on the left axis.
 * Selection callbacks only log, and seek bar progress only redraws the chart. The context must be
 * an Activity, because the font is read from its assets.
 */
package com.cyvomex.phone_runze.common.chart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.model.LinesItemInfo;

import java.util.ArrayList;
import java.util.List;

public class ComLineChartView extends RelativeLayout implements
		SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

	private LineChart mChart;
	private Context mContext;
	private Activity mActivity;

	public ComLineChartView(Context context) {
		super(context);
		init(context);
	}

	public ComLineChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void init(Context context) {
		mContext = context;
		// Throws ClassCastException when the view is created with a context that is not an
		// Activity.
		mActivity = (Activity) context;

		initView();

	}

	public void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.view_linechart, this);

		mChart = (LineChart) findViewById(R.id.chart1);
		// Selections go to onValueSelected and onNothingSelected below, which only write to the
		// log.
		mChart.setOnChartValueSelectedListener(this);

		// no description text
		mChart.setDescription("");
		mChart.setNoDataTextDescription(
				"You need to provide data for the chart.");

		// enable touch gestures
		mChart.setTouchEnabled(true);

		// enable scaling and dragging
		mChart.setDragEnabled(true);
		mChart.setScaleEnabled(true);

		// if disabled, scaling can be done on x- and y-axis separately
		mChart.setPinchZoom(true);

		mChart.setBackgroundColor(Color.WHITE);

		// animate calls invalidate()...
		mChart.animateX(2500);

		Typeface tf = Typeface.createFromAsset(mActivity.getAssets(),
				"chart/OpenSans-Regular.ttf");

		// modify the legend ...
		Legend l = mChart.getLegend();
		l.setForm(Legend.LegendForm.LINE);
		l.setTypeface(tf);
		l.setTextSize(11f);
		l.setTextColor(Color.BLACK);
		l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);

		XAxis xl = mChart.getXAxis();
		xl.setTypeface(tf);
		xl.setTextSize(12f);
		xl.setTextColor(Color.WHITE);
		xl.setDrawGridLines(false);
		xl.setDrawAxisLine(false);
		xl.setSpaceBetweenLabels(1);

		YAxis leftAxis = mChart.getAxisLeft();
		leftAxis.setTypeface(tf);
		leftAxis.setTextColor(ColorTemplate.getHoloBlue());
		leftAxis.setDrawGridLines(true);

		YAxis rightAxis = mChart.getAxisRight();

		rightAxis.setTypeface(tf);
		rightAxis.setTextColor(Color.RED);
		// The right axis range is not forced to include zero, although every line here is bound to
		// the left axis.
		rightAxis.setStartAtZero(false);
		rightAxis.setDrawGridLines(false);

	}

	/**
	 * 初始化值
	 * @param namesAndColors 各条曲线的名称
	 * @param xVals x轴标签
	 * @param dataList 各条曲线的数值
	 * @param dataSize 数值文字大小
	 */
	public void setData(List<String> namesAndColors,List<String> xVals,List<LinesItemInfo> dataList, float dataSize) {

		// Copies the labels into a new ArrayList, which is then passed to LineData.
		ArrayList<String> xVals2 = new ArrayList<String>();
		for (int i = 0; i < xVals.size(); i++) {
			xVals2.add(xVals.get(i));
		}

		ArrayList<LineDataSet> sets = new ArrayList<LineDataSet>();
		for (int j = 0; j < namesAndColors.size(); j++) {

			ArrayList<Entry> yVals = new ArrayList<Entry>();

			for (int i = 0; i < xVals.size(); i++) {
				if(i<dataList.get(j).getVal().size()){
					yVals.add(new Entry(dataList.get(j).getVal().get(i), i));
				}else{
					yVals.add(new Entry(0f, i));
				}

			}

			// create a dataset and give it a type
			LineDataSet set1 = new LineDataSet(yVals, namesAndColors.get(j));
			// Every line gets the same left axis, blue stroke, green dots and highlight colour, so
			// lines differ only by their legend names.
			set1.setAxisDependency(YAxis.AxisDependency.LEFT);
			set1.setColor(ColorTemplate.getHoloBlue());
			set1.setCircleColor(Color.GREEN);
			set1.setLineWidth(1f);
			set1.setCircleSize(4f);
			set1.setFillAlpha(65);
			set1.setFillColor(ColorTemplate.getHoloBlue());
			set1.setHighLightColor(Color.rgb(244, 117, 117));
			set1.setDrawCircleHole(false);
			
			sets.add(set1);
		}

		// The value text size comes from the caller; the grey colour applies to all lines.
		LineData data = new LineData(xVals2, sets);
		data.setValueTextColor(Color.LTGRAY);
		data.setValueTextSize(dataSize);

		// set data
		mChart.setData(data);
	}

	@Override
	public void onValueSelected(Entry entry, int dataSetIndex, Highlight h) {
		// Only logs the selected entry; no other state changes.
		Log.i("Entry selected", entry.toString());
	}

	@Override
	public void onNothingSelected() {
		Log.i("Nothing selected", "Nothing selected.");
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Redraws the chart on every progress change; the progress value itself is not used.
		mChart.invalidate();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
