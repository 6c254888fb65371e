/*
 * Shows a pie chart inside a RelativeLayout inflated from a layout that also holds three text
 * views, which callers reach through the getters to set a number, unit and name. Each setData call
 * restyles the chart through initChart, turns parallel label and value lists into slices, picks
 * colors, attaches the data and animates a redraw. When no value is positive, equal slices in a
 * single divider color stand in for the real values. Selection callbacks only log.
 */
package com.cyvomex.phone_runze.common.chart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;

import java.util.ArrayList;
import java.util.List;

public class PieChartView extends RelativeLayout implements
		OnChartValueSelectedListener {

	private Activity mActivity;

	private PieChart mChart;

	private Typeface tf;

	public TextView getmTodayUnitTv() {
		return mTodayUnitTv;
	}

	public TextView getmPieNameTv() {
		return mPieNameTv;
	}

	public TextView getmTodayNumTv() {
		return mTodayNumTv;
	}

	private TextView mTodayNumTv;
	private TextView mTodayUnitTv;
	private TextView mPieNameTv;

	public PieChartView(Context context) {
		super(context);
		init(context);
	}

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void init(Context context) {
		// The cast requires the context to be an Activity, otherwise a ClassCastException is
		// thrown; the Activity is later used for inflating, assets and color lookup.
		this.mActivity = (Activity) context;
		initView();
	}

	protected void initView() {
		// Inflating with this as root attaches the layout's children here, so the findViewById
		// calls below search them; an id missing from that layout leaves its field null.
		LayoutInflater.from(mActivity).inflate(R.layout.view_board_piechart,
				this);
		mTodayNumTv = (TextView) findViewById(R.id.pie_chart_today_num_tv);
		mTodayUnitTv = (TextView) findViewById(R.id.pie_chart_unit_tv);
		mPieNameTv = (TextView) findViewById(R.id.pie_chart_today_name_tv);
		mChart = (PieChart) findViewById(R.id.chart1);
	}

	/**
	 * Runs at the start of every setData, and must, because it loads tf, which setData passes to
	 * the value typeface.
	 */
	public void initChart() {
		mChart.setUsePercentValues(true);
		mChart.setHoleColorTransparent(true);
		tf = Typeface.createFromAsset(mActivity.getAssets(),
				"chart/OpenSans-Regular.ttf");
		mChart.setCenterTextTypeface(Typeface.createFromAsset(
				mActivity.getAssets(), "chart/OpenSans-Light.ttf"));
		mChart.setHoleRadius(80f);
		mChart.setDescription("");
		mChart.setContentDescription("");
		mChart.setCenterText("");
		mChart.setDrawCenterText(true);
		mChart.setDrawHoleEnabled(true);
		// A rotation of -90 degrees places the start of the first slice at the top of the circle.
		mChart.setRotationAngle(-90);
		mChart.setRotationEnabled(true);
		mChart.setOnChartValueSelectedListener(this);
		mChart.setTouchEnabled(false);
	}

	/**
	 * xList decides the slice count: missing values become 0 and values past its size are ignored,
	 * so labels [A,B,C] with values [5,0] give slices 5, 0, 0 and hasEnergy is true.
	 */
	public void setData(List<String> xList, List<Float> yList) {

		initChart();

		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		boolean hasEnergy = false;
		for (int i = 0; i < xList.size(); i++) {
			if (i < yList.size()) {
				yVals1.add(new Entry(yList.get(i), i));
				if (yList.get(i) > 0) {
					hasEnergy = true;
				}
			} else {
				yVals1.add(new Entry(0, i));
			}
		}
		ArrayList<String> xVals = new ArrayList<String>();
		// With no value above zero, including an empty yList, the entries are dropped and the next
		// loop adds value 1 per label, so [A,B,C] with [0,0] draws three equal thirds.
		if (!hasEnergy) {
			yVals1.clear();
		}

		// with no positive value, draw equal placeholder slices
		for (int i = 0; i < xList.size(); i++) {
			xVals.add(xList.get(i));
			if (!hasEnergy) {
				yVals1.add(new Entry(1, i));
			}
		}

		PieDataSet dataSet = new PieDataSet(yVals1, "");
		dataSet.setSliceSpace(3f);
		dataSet.setDrawValues(false);

		// Pads the static Constants.pie_colors in place with a fixed blue up to the size of yList,
		// so the added colors persist for every later caller of this method.
		if (yList.size() > Constants.pie_colors.size()) {
			for (int i = Constants.pie_colors.size(); i < yList.size(); i++) {
				Constants.pie_colors.add(Color.rgb(52, 135, 208));
			}
		}
		if (!hasEnergy) {
			dataSet.setColor(ContextCompat.getColor(mActivity,
					R.color.light_divider_line));
		} else {

			dataSet.setColors(Constants.pie_colors);
		}

		PieData data = new PieData(xVals, dataSet);
		data.setValueFormatter(new PercentFormatter());
		// Zero text size together with setDrawValues(false) keeps any value text off the slices.
		data.setValueTextSize(0f);
		data.setValueTextColor(Color.WHITE);
		data.setValueTypeface(tf);
		data.setDrawValues(false);

		mChart.setData(data);

		// undo all highlights
		mChart.highlightValues(null);

		mChart.animateXY(1500, 1500);

		Legend l = mChart.getLegend();
		// The legend is hidden; the layout's text views carry the labels instead.
		l.setEnabled(false);
		mChart.invalidate();
	}

	/**
	 * Same steps as the two-argument version, but padding and colors use the caller's list, which
	 * is extended in place and so must accept add.
	 */
	public void setData(List<String> xList, List<Float> yList, List<Integer> colors) {

		initChart();

		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		boolean hasEnergy = false;
		for (int i = 0; i < xList.size(); i++) {
			if (i < yList.size()) {
				yVals1.add(new Entry(yList.get(i), i));
				if (yList.get(i) > 0) {
					hasEnergy = true;
				}
			} else {
				yVals1.add(new Entry(0, i));
			}
		}
		ArrayList<String> xVals = new ArrayList<String>();
		if (!hasEnergy) {
			yVals1.clear();
		}

		// with no positive value, draw equal placeholder slices
		for (int i = 0; i < xList.size(); i++) {
			xVals.add(xList.get(i));
			if (!hasEnergy) {
				yVals1.add(new Entry(1, i));
			}
		}

		PieDataSet dataSet = new PieDataSet(yVals1, "");
		dataSet.setSliceSpace(3f);
		dataSet.setDrawValues(false);

		if (yList.size() > colors.size()) {
			for (int i = colors.size(); i < yList.size(); i++) {
				colors.add(Color.rgb(52, 135, 208));
			}
		}
		if (!hasEnergy) {
			dataSet.setColor(ContextCompat.getColor(mActivity,
					R.color.light_divider_line));
		} else {

			dataSet.setColors(colors);
		}

		PieData data = new PieData(xVals, dataSet);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(0f);
		data.setValueTextColor(Color.WHITE);
		data.setValueTypeface(tf);
		data.setDrawValues(false);

		mChart.setData(data);

		// undo all highlights
		mChart.highlightValues(null);

		mChart.animateXY(1500, 1500);

		Legend l = mChart.getLegend();
		l.setEnabled(false);
		mChart.invalidate();
	}



	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

		// A null entry is ignored; otherwise the value, x index and data set index are logged.
		if (e == null)
			return;
		Log.i("VAL SELECTED", "Value: " + e.getVal() + ", xIndex: "
				+ e.getXIndex() + ", DataSet index: " + dataSetIndex);
	}

	@Override
	public void onNothingSelected() {
		Log.i("PieChart", "nothing selected");
	}

}
