/*
 * Wraps an MPAndroidChart BarChart, inflated into this RelativeLayout, that shows one bar per
 * period slot under a dashed average line. setData pads short data and builds the bar set. For the
 * indicator names 今日, 本周 and 本月 it colours each bar by slot type through initColors, which also
 * averages the bars up to the present moment and pushes weekday and weekend averages to the
 * MonUseEleBarView given at construction. setData always ends with drawAveLine, which replaces any
 * earlier limit line and restarts the Y animation. Tapping a bar rewrites the shared marker view
 * with that entry's value.
 */
package com.cyvomex.phone_runze.compare.chart;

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
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.chart.MyMarkerView;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.view.left.ele.mon.MonUseEleBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Describe 横屏显示的Barchart
 */
public class MonthBarChartView extends RelativeLayout implements
		OnChartValueSelectedListener {

	private Context mContext;
	private MyMarkerView mv;
	// 日月周标识
	private String mIndicatorName;

	protected BarChart mChart;
	// 条形颜色
	private int[] mBarChartColors;
	// 条形图单位
	private TextView mChartUnitTv;

	/**
	 * Chooses the unit label in initView and is read only there, so it matters only when assigned
	 * before init runs.
	 */
	private boolean isWater;
	/**
	 * Receives the weekday and weekend averages from initColors; only the six-argument constructor
	 * assigns it.
	 */
	private MonUseEleBarView monUseEleBarView;
	/**
	 * Height and label of the dashed line that drawAveLine draws at the end of each setData.
	 */
	private float mAveValue;
	private String mAveTip;

	private Typeface mTf;

	public MonthBarChartView(Context context) {
		super(context);
		init(context);
	}

	public MonthBarChartView(MonUseEleBarView monUseEleBarView, Context
			context, String indicatorName,
							 String aveTip, float aveInDay,
							 boolean isWater) {
		super(context);
		this.mIndicatorName = indicatorName;
		this.monUseEleBarView = monUseEleBarView;
		this.mAveTip = aveTip;
		this.mAveValue = aveInDay;
		this.isWater = isWater;
		// init comes last because initView reads isWater to pick the unit text; the other
		// constructors leave isWater false, so they show kwh.
		init(context);
	}

	public MonthBarChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void init(Context context) {
		this.mContext = context;
		initView();
	}

	public void setmChart(BarChart mChart) {
		this.mChart = mChart;
	}

	protected void initView() {

		// Inflates into this layout itself, so chart_unit_tv and chart1 are found by the
		// findViewById calls below.
		LayoutInflater.from(mContext).inflate(
				R.layout.view_horizontal_month_barchart, this);

		mChartUnitTv = (TextView) findViewById(R.id.chart_unit_tv);
		mChart = (BarChart) findViewById(R.id.chart1);
		mChart.setScaleEnabled(false);
		mChart.setTouchEnabled(true);
		mChart.setDrawBarShadow(false);
		mChart.setDrawValueAboveBar(true);
		mChart.setDescription("");

		mChart.getHeight();
		// This view is its own selection listener, so onValueSelected fills the marker on each
		// tap.
		mChart.setOnChartValueSelectedListener(this);
		mChart.setPinchZoom(true);

		mChart.setDrawBorders(false);
		mChart.setDrawGridBackground(false);

		mv = new MyMarkerView(mContext, R.layout.custom_marker_view);
		mChart.setMarkerView(mv);

		/*
		 * 定义字体
		 */
		mTf = Typeface
				.createFromAsset(mContext.getAssets(), "chart/OpenSans-Regular.ttf");

		/*
		 * X轴
		 */
		XAxis xAxis = mChart.getXAxis();

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTypeface(mTf);

		xAxis.setAxisLineColor(ContextCompat.getColor(mContext,
				R.color.transparent_color));
		xAxis.setTextColor(ContextCompat.getColor(mContext,
				R.color.light_grey_text_color));

		xAxis.setDrawGridLines(false);

		//设置侧轴间隔的数值
		xAxis.setSpaceBetweenLabels(2);

		/*
		 * Y轴
		 */
		YAxis leftAxis = mChart.getAxisLeft();
		leftAxis.setTypeface(mTf);
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		// Leaves 25 percent of the value range as headroom above the tallest bar.
		leftAxis.setSpaceTop(25f);

		leftAxis.setTextColor(ContextCompat.getColor(mContext, R.color
				.light_grey_text_color));

		leftAxis.setDrawGridLines(true);
		// Only the lowest and highest Y labels are drawn, while the grid lines stay on.
		leftAxis.setShowOnlyMinMax(true);
		leftAxis.setAxisLineWidth(0.5f);
		leftAxis.setAxisLineColor(ContextCompat.getColor(mContext, R.color
				.transparent_color));
		leftAxis.setGridColor(ContextCompat.getColor(mContext, R.color
				.light_divider_line));

		mChart.getAxisRight().setEnabled(false);

		/*
		 * 图例
		 */
		Legend l = mChart.getLegend();
		l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
		l.setForm(Legend.LegendForm.SQUARE);
		// Zero form size, text size and spacing leave the legend with nothing visible.
		l.setFormSize(0f);
		l.setTextSize(0f);
		l.setXEntrySpace(0f);

		if (isWater) {
			mChartUnitTv.setText("单位：t");
		} else {
			mChartUnitTv.setText("单位：kwh");
		}
	}

	public void setData(List<String> xVals, List<Float> yVals,
						float valueTextSize, String todayDate) {

		/*
		 * 数据个设置为固定数量
		 */
		try {
			// Size is captured before the loop because xVals grows inside it; padding parses the
			// first label as an integer and appends the next numbers with zero values, so labels
			// ["5"] become ["5","6","7"]. An empty list or a non-numeric first label throws inside
			// the try, is printed, and drawing goes on with the lists unchanged.
			int xValSize = xVals.size();
			if (xVals.size() < 3) {
				for (int i = 0; i < 3 - xValSize; i++) {
					xVals.add((Integer.valueOf(xVals.get(0)) + i + 1) + "");
					yVals.add(0f);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		ArrayList<BarEntry> yValsTemp = new ArrayList<>();
		// One entry per label at x index i; a label with no matching value gets a zero bar, so bar
		// and label counts stay equal.
		for (int i = 0; i < xVals.size(); i++) {
			if (i < yVals.size()) {
				yValsTemp.add(new BarEntry(yVals.get(i), i));
			} else {
				yValsTemp.add(new BarEntry(0, i));
			}
		}

		BarDataSet set1;
		set1 = new BarDataSet(yValsTemp, "");
		set1.setHighLightColor(ContextCompat.getColor(mContext, R
				.color.light_divider_line));
		set1.setHighLightAlpha(255);
		set1.setBarSpacePercent(50f);

		set1.setDrawValues(false);
		set1.setValueTextSize(25f);
		set1.setValueTextColor(ContextCompat.getColor(mContext, R
				.color.light_grey_text_color));

		// Only the three current-period indicators get per-bar colours and averages; any other
		// name draws every bar in one colour and leaves monUseEleBarView untouched.
		if ("今日".equals(mIndicatorName) || "本周".equals(mIndicatorName) || "本月".equals(mIndicatorName)) {
			initColors(todayDate, xVals.size(), yVals);
			set1.setColors(mBarChartColors);
		} else {
			set1.setColor(ContextCompat.getColor(mContext, R.color
					.device_stop_color));
		}

		ArrayList<BarDataSet> dataSets = new ArrayList<>();
		dataSets.add(set1);

		BarData data = new BarData(xVals, dataSets);
		data.setValueTextSize(valueTextSize);
		data.setValueTypeface(mTf);

		mChart.setData(data);
		// Called after setData so the average line and animation apply to the new data.
		drawAveLine(mAveValue, mAveTip);
	}

	/**
	 * 绘制基准线
	 * @param yVals
	 */
	public void drawAveLine(float yVals, String drawTip) {
		mChart.getAxisLeft().removeAllLimitLines(); // reset all limit lines
		// to avoid overlapping lines

		LimitLine ll = new LimitLine(yVals, drawTip);
		ll.enableDashedLine(6f, 4f, 0f);
		ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
		ll.setLineColor(ContextCompat.getColor(mContext, R.color
				.black_color));

		ll.setTextColor(ContextCompat.getColor(mContext, R.color
				.black_color));
		ll.setTextSize(10f);

		mChart.getAxisLeft().addLimitLine(ll);
		// Each call restarts a 1.5 second linear grow-in along Y.
		mChart.animateY(1500, Easing.EasingOption.Linear);
		mChart.invalidate();
	}
	/**
	 * 所有颜色初始化
	 */
	private void initColors(String todayDate, int periodLength, List<Float>
			yVals) {

		// One colour per bar, indexed like the entries built in setData.
		mBarChartColors = new int[periodLength];

		// Despite the names, these sums just hold the two colour groups: slots 8 to 18 versus the
		// rest for 今日, Monday to Friday versus the weekend for the others.
		float weekdaySum = 0.0f;
		float weekendSum = 0.0f;
		int weekdayCount = 0;
		int weekendCount = 0;

		// todayDate is compared with this string through String.compareTo; a smaller value means
		// an earlier day and every bar counts, otherwise only bars up to the current hour count.
		String curTitleDate = CyvoMexUtil.getCurrentYear() + "年"
				+ CyvoMexUtil.getFormatCurMonth() + "月"
				+ CyvoMexUtil.getFormatCurDay() + "日";

		if ("今日".equals(mIndicatorName)) {
			for (int i = 0; i < periodLength; i++) {
				// Slots 8 to 18 take the first colour and feed weekdaySum; if the current hour is
				// 10 on the current day, slots 8, 9 and 10 give weekdayCount 3, and slots 0 to 7
				// give weekendCount 8.
				if (i >= 8 && i <= 18) {
					mBarChartColors[i] = ContextCompat.getColor(mContext,
							R.color.device_stop_color);
					if (todayDate.compareTo(curTitleDate) < 0) {
						weekdaySum += yVals.get(i);
						weekdayCount++;
					} else {
						if (i <= CyvoMexUtil.getCurrentHour()) {
							weekdaySum += yVals.get(i);
							weekdayCount++;
						}
					}
				} else {
					mBarChartColors[i] = ContextCompat.getColor(mContext,
							R.color.grass_green_color);
					if (todayDate.compareTo(curTitleDate) < 0) {
						weekendSum += yVals.get(i);
						weekendCount++;
					} else {
						if (i <= CyvoMexUtil.getCurrentHour()) {
							weekendSum += yVals.get(i);
							weekendCount++;
						}
					}
				}
			}

		} else if ("本周".equals(mIndicatorName)) {
			Calendar instance = Calendar.getInstance();
			// Sunday is the last bar of the week, so it is placed after Saturday (7) as 8.
			int curDayOfWeek = instance.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 8
					: instance.get(Calendar.DAY_OF_WEEK);
			// Bar i stands for Calendar day i + 2, so i = 0 is Monday and i = 6 is Sunday (8); a
			// bar counts only if its day is not after today, so on a Wednesday (4) bars 0 to 2
			// count.
			for (int i = 0; i < periodLength; i++) {
				if (i >= 0 && i <= 4) {
					mBarChartColors[i] = ContextCompat.getColor(mContext,
							R.color.device_stop_color);
					if (i + 2 <= curDayOfWeek) {
						weekdaySum += yVals.get(i);
						weekdayCount++;
					}
				} else {
					mBarChartColors[i] = ContextCompat.getColor(mContext,
							R.color.grass_green_color);
					if (i + 2 <= curDayOfWeek) {
						weekendSum += yVals.get(i);
						weekendCount++;
					}
				}
			}

		} else if ("本月".equals(mIndicatorName)) {

			// Year and month in the same form as todayDate for the past-month check; in the
			// current month only indices below CyvoMexUtil.getCurrentDay() are averaged.
			String curMonthDate = CyvoMexUtil.getCurrentYear() + "年"
					+ CyvoMexUtil.getFormatCurMonth() + "月";

			for (int i = 0; i < periodLength; i++) {
				// Index i is day i + 1 of the month named in todayDate; Calendar days 2 to 6 are
				// Monday to Friday.
				int dayOfWeek = getDayOfWeek(i, todayDate);

				if (dayOfWeek >= 2 && dayOfWeek <= 6) {
					mBarChartColors[i] = ContextCompat.getColor(mContext,
							R.color.device_stop_color);
					if (todayDate.compareTo(curMonthDate) < 0) {
						weekdaySum += yVals.get(i);
						weekdayCount++;
					} else {
						if (i < CyvoMexUtil.getCurrentDay()) {
							weekdaySum += yVals.get(i);
							weekdayCount++;
						}
					}
				} else {
					mBarChartColors[i] = ContextCompat.getColor(mContext,
							R.color.grass_green_color);
					if (todayDate.compareTo(curMonthDate) < 0) {
						weekendSum += yVals.get(i);
						weekendCount++;
					} else {
						if (i < CyvoMexUtil.getCurrentDay()) {
							weekendSum += yVals.get(i);
							weekendCount++;
						}
					}
				}
			}
		}

		// Averages are pushed only when at least one bar was counted, which avoids dividing by
		// zero; Math.round turns the float into an int, so 17 / 4 = 4.25 gives 4.
		if (weekdayCount != 0) {
			monUseEleBarView.setWeekdayAve(Math.round(weekdaySum / weekdayCount));
		}

		if (weekendCount != 0) {
			monUseEleBarView.setWeekendAve(Math.round(weekendSum / weekendCount));
		}
	}

	private int getDayOfWeek(int index, String todayDate) {
		String day = "";
		// The zero padding is undone by parseInt below, so it does not change the result.
		if ((index + 1) < 10) {
			day = "0" + (index + 1);
		} else {
			day = "" + (index + 1);
		}

		// todayDate must start with a four-digit year, then one separator character, then the
		// month digits and one trailing character, as in curMonthDate; dropping the last character
		// isolates the month.
		String year = todayDate.substring(0, 4);
		String month = todayDate.substring(5, todayDate.length() - 1);
		if (Integer.parseInt(month) < 10) {
			month = "0" + month;
		}

		// Calendar months are zero-based, hence month - 1; the instance starts from the current
		// time, and only year, month and day are replaced.
		final Calendar calendar = Calendar.getInstance();
		calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1,
				Integer.parseInt(day));
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

		// A null entry leaves the marker unchanged.
		if (e == null)
			return;

		// Old content is cleared so the marker shows only the newest value.
		mv.removeAllViews();

		TextView tevalue = new TextView(mContext);
		tevalue.setTextColor(ContextCompat.getColor(mContext, R.color
				.black_color));
		tevalue.setText("" + (e.getVal()));

		mv.addView(tevalue);
	}

	@Override
	public void onNothingSelected() {
	}
}
