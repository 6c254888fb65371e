/*
 * Draws a single-series bar chart in one of two styles: a weekly view of white bars with printed
 * values, and a structure view whose bar values are hidden and whose maximum is written to an
 * external TextView. initView sets the shared chart options once; each data method first applies
 * its own axis and legend style, then builds entries and labels from a list of model objects and
 * hands them to the chart. Both styles write to the same axes, so the last data method called
 * decides the look. chartDataSet1 needs setMaxValue to have been called first.
 */
package com.cyvomex.phone_runze.index.view.compare.elect.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.model.SubStructInfo;
import com.cyvomex.phone_runze.index.model.WeekBarInfo;

import java.util.ArrayList;
import java.util.List;

public class WeekBarChartView extends RelativeLayout {

	private Context mContext;

	protected BarChart mChart;

	/**
	 * Supplied by setMaxValue; null until then and read only by chartDataSet1.
	 */
	private TextView mMaxValueTv;
	private String mUnit;

	private Typeface mTf;

	public WeekBarChartView(Context context) {
		super(context);
		init(context);
	}

	public WeekBarChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void init(Context context) {
		mContext = context;
		initView();
	}

	/**
	 * Sets options shared by both styles; axis and legend styling is left to initWeekView or
	 * initStructView.
	 */
	protected void initView() {
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		mInflater.inflate(R.layout.view_week_board_barchart, this);
		mChart = (BarChart) findViewById(R.id.chart1);
		mChart.setScaleEnabled(false);
		mChart.setTouchEnabled(false);
		
		mChart.setDrawBarShadow(false);
		mChart.setDrawValueAboveBar(true);

		mChart.setDescription(""); 

		mChart.getHeight();

		// scaling can now only be done on x- and y-axis separately
		mChart.setPinchZoom(false);

		mChart.setDrawBorders(false);
		mChart.setDrawGridBackground(false);

		mTf = Typeface.createFromAsset(mContext.getAssets(), "chart/OpenSans-Regular.ttf");

	}

	/**
	 * White axis text and a transparent axis line, both y axes disabled; legend form and text size
	 * 0 hide its entries.
	 */
	public void initWeekView() {
		XAxis xAxis = mChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTypeface(mTf);
		xAxis.setAxisLineColor(ContextCompat.getColor(mContext,R.color.transparent_color));
		xAxis.setTextColor(ContextCompat.getColor(mContext,R.color.white_color));
		xAxis.setTextSize(8);
		xAxis.setDrawGridLines(false);
		xAxis.setSpaceBetweenLabels(2);

		YAxis leftAxis = mChart.getAxisLeft() ;
		leftAxis.setEnabled(false);

		YAxis rightAxis = mChart.getAxisRight();
		rightAxis.setEnabled(false);

		Legend l = mChart.getLegend();
		l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
		l.setForm(Legend.LegendForm.SQUARE);
		l.setFormSize(0);
		l.setTextSize(0);
		l.setXEntrySpace(10f);
	}

	/**
	 *
	 * @param weekInfos
	 *            Y轴上的数据集合
	 * @param valueTextSize
	 *            柱状图上标示的字体大小
	 * **/
	public void setData(List<WeekBarInfo> weekInfos, float valueTextSize) {
		// Style is reapplied on every call, so a chart last used by chartDataSet1 is switched back
		// to the weekly look.
		initWeekView();

		// One bar per WeekBarInfo in list order, using getVal for the height and the list position
		// as x index.
		ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
		for (int i = 0; i < weekInfos.size(); i++) {
			if(i<weekInfos.size()){
				yVals.add(new BarEntry(weekInfos.get(i).getVal(), i));
			}else{
				yVals.add(new BarEntry(0f,i));
			}
		}

		// Labels drop the first character of each date, so a date such as "a05" becomes "05"; an
		// empty date throws StringIndexOutOfBoundsException.
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < weekInfos.size(); i++) {
			String xData = weekInfos.get(i).getDate();
			xVals.add(xData.substring(1,xData.length()));
		}

		BarDataSet set1 = new BarDataSet(yVals, "");
		set1.setBarSpacePercent(25f);
		set1.setDrawValues(true);//可以显示点的文字。
		set1.setValueTextSize(12f);
		set1.setValueTextColor(ContextCompat.getColor(mContext,R.color.white_color));
		set1.setColor(ContextCompat.getColor(mContext,R.color.white_color));

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);

		BarData data = new BarData(xVals, dataSets) ;
		// Applied to every data set, so valueTextSize replaces the 12f set on set1.
		data.setValueTextSize(valueTextSize);
		data.setValueTypeface(mTf);

		mChart.setData(data);
		// Bars grow from the axis over 1200 ms at a constant rate.
		mChart.animateY(1200, Easing.EasingOption.Linear);
		mChart.notifyDataSetChanged();
	}


	/**
	 * Same layout as initWeekView, but with a darker text colour and a visible divider-coloured
	 * axis line.
	 */
	public void initStructView() {
		XAxis xAxis = mChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTypeface(mTf);
		xAxis.setAxisLineColor(ContextCompat.getColor(mContext,R.color.light_divider_line));
		xAxis.setTextColor(ContextCompat.getColor(mContext,R.color.deep_text_color));
		xAxis.setTextSize(8);
		xAxis.setDrawGridLines(false);
		xAxis.setSpaceBetweenLabels(2);

		YAxis leftAxis = mChart.getAxisLeft() ;
		leftAxis.setEnabled(false);

		YAxis rightAxis = mChart.getAxisRight();
		rightAxis.setEnabled(false);

		Legend l = mChart.getLegend();
		l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
		l.setForm(Legend.LegendForm.SQUARE);
		l.setFormSize(0);
		l.setTextSize(0);
		l.setXEntrySpace(10f);
	}

	/**
	 *
	 * @param structSubInfos
	 *            Y轴上的数据集合
	 * @param valueTextSize
	 *            柱状图上标示的字体大小
	 * **/
	public void chartDataSet1(List<SubStructInfo> structSubInfos, float valueTextSize) {
		// Style is reapplied on every call, so a chart last used by setData is switched to the
		// structure look.
		initStructView();

		ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
		for (int i = 0; i < structSubInfos.size(); i++) {
			if(i<structSubInfos.size()){
				yVals.add(new BarEntry(structSubInfos.get(i).getVal(), i));
			}else{
				yVals.add(new BarEntry(0f,i));
			}
		}

		// Dates are used unchanged as labels, unlike setData, which trims the first character.
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < structSubInfos.size(); i++) {
			xVals.add(structSubInfos.get(i).getDate());
		}

		BarDataSet set1 = new BarDataSet(yVals, "");
		set1.setBarSpacePercent(25f);
		// Values are not drawn on the bars; the largest value is shown in mMaxValueTv instead.
		set1.setDrawValues(false);
		set1.setValueTextSize(10f);
		set1.setValueTextColor(ContextCompat.getColor(mContext,R.color.deep_text_color));
		set1.setColor(ContextCompat.getColor(mContext,R.color.device_stop_color));

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);

		BarData data = new BarData(xVals, dataSets) ;
		data.setValueTextSize(valueTextSize);
		data.setValueTypeface(mTf);

		mChart.setData(data);
		mChart.notifyDataSetChanged();
		// getYMax reads the largest value of the data just set; it is passed through
		// CyvoMexUtil.kwhToOther and followed by mUnit.
		mMaxValueTv.setText(CyvoMexUtil.kwhToOther(mContext,mChart.getYMax())+mUnit);
	}

	/**
	 * Must be called before chartDataSet1, which writes the formatted maximum into textView with
	 * unit appended.
	 */
	public void setMaxValue(TextView textView,String unit){
		mMaxValueTv = textView;
		mUnit = unit;
	}
}
