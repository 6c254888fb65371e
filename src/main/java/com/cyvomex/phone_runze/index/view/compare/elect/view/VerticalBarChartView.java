/*
 * Shows a single series of bars, one per x label, with values printed above each bar and touch
 * disabled. A constructor sets the water flag and calls init, which inflates the layout and styles
 * the chart and axes; setData later supplies labels and values. Only the left axis is shown, and
 * the legend is hidden by giving it zero size.
 */
package com.cyvomex.phone_runze.index.view.compare.elect.view;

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
import com.cyvomex.phone_runze.R;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * 上月用电，水，上周用电，水
 *
 * **/
public class VerticalBarChartView extends RelativeLayout {

	private Context mContext;

	protected BarChart mChart;

	private TextView mVerticalUnitTv;

	protected List<String> mMonths = new ArrayList<String>();

	private Typeface mTf;

	/**
	 * Set only by the boolean constructor and read in initView to switch the unit label to the
	 * water unit; stays false when inflated from XML.
	 */
	private boolean isWater;

	public VerticalBarChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public VerticalBarChartView(Context context, boolean waterBoolean) {
		super(context);
		// Assigned before init because initView reads it while the view is being built.
		this.isWater = waterBoolean;
		init(context);
	}

	public void init(Context context) {
		mContext = context;
		initView();
	}

	protected void initView() {
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		mInflater.inflate(R.layout.view_vertical_board_barchart, this);
		mChart = (BarChart) findViewById(R.id.chart1);
		mVerticalUnitTv = (TextView) findViewById(R.id.vertical_unit_tv);
		if(isWater){
			mVerticalUnitTv.setText("单位：t");
		}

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

		XAxis xAxis = mChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTypeface(mTf);
		xAxis.setAxisLineColor(getResources().getColor(R.color.light_grey_text_color));
		xAxis.setTextColor(getResources().getColor(R.color.light_grey_text_color));
		xAxis.setTextSize(15);
		xAxis.setDrawGridLines(false);
		xAxis.setSpaceBetweenLabels(0);

		YAxis leftAxis = mChart.getAxisLeft();
		leftAxis.setTypeface(mTf);
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		leftAxis.setSpaceTop(25f);
		leftAxis.setTextColor(getResources().getColor(R.color.light_grey_text_color));
		leftAxis.setDrawGridLines(false);
		
		YAxis rightAxis = mChart.getAxisRight();
		// Right axis disabled, so only the left axis labels the values.
		rightAxis.setEnabled(false);

		Legend l = mChart.getLegend();
		l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
		l.setForm(Legend.LegendForm.SQUARE);
		l.setFormSize(0);
		l.setTextSize(0);
		l.setXEntrySpace(0f);
	}

	/**
	 * @param yData
	 *            Y轴上的数据集合
	 * @param valueTextSize
	 *            柱状图上标示的字体大小
	 * **/
	public void setData(List<String> xData,List<Float> yData, float valueTextSize) {

		// One bar per x label; a missing value becomes 0 and values are not clamped, so negatives
		// are plotted as given. Example: four labels with yData [3, 7] give bars 3, 7, 0, 0.
		ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
		for (int i = 0; i < xData.size(); i++) {
			if(i<yData.size()){
				yVals.add(new BarEntry(yData.get(i), i));
			}else{
				yVals.add(new BarEntry(0f,i));
			}
		}

		BarDataSet set1 = new BarDataSet(yVals, "");
		set1.setBarSpacePercent(35f);
		set1.setDrawValues(true);//可以显示点的文字。
		// The data-level setValueTextSize below is applied to every data set, so valueTextSize
		// replaces the 25f set here.
		set1.setValueTextSize(25f);
		set1.setValueTextColor(getResources().getColor(R.color.white_color));
		set1.setColor(getResources().getColor(R.color.green_bar_color));

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);

		// xData is passed directly as the label list; entries in yData past the length of xData
		// are never read by the loop above.
		BarData data = new BarData(xData, dataSets);
		data.setValueTextSize(valueTextSize);
		data.setValueTypeface(mTf);

		mChart.setData(data);
	}
}
