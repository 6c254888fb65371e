/*
 * Supplies one list row that shows a LineChart. The font is loaded once when the item is built.
 * getView then reuses a recycled row through its ViewHolder tag or inflates a new one, applies the
 * axis styling again, binds the item's data as LineData and animates it along X.
 */
package com.cyvomex.phone_runze.common.chart;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;
import com.cyvomex.phone_runze.R;

/**
 * 线形图
 */
public class LineChartItem extends ChartItem {

	private Typeface mTf;

	public LineChartItem(ChartData<?> cd, Context c) {
		super(cd);

		mTf = Typeface.createFromAsset(c.getAssets(), "chart/OpenSans-Regular.ttf");
	}

	@Override
	public View getView(int position, View convertView, Context c) {

		ViewHolder holder = null;

		// A new row is inflated with a null parent and keeps its ViewHolder in the tag, so a
		// recycled row skips the view lookup.
		if (convertView == null) {

			holder = new ViewHolder();

			convertView = LayoutInflater.from(c).inflate(
					R.layout.item_list_linechart, null);
			holder.chart = (LineChart) convertView.findViewById(R.id.chart);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// apply styling
		holder.chart.setDescription("");
		// Styling is applied again on each call because a recycled row may carry settings from an
		// earlier bind.
		holder.chart.setDrawGridBackground(false);

		XAxis xAxis = holder.chart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTypeface(mTf);
		xAxis.setDrawGridLines(false);
		xAxis.setDrawAxisLine(true);

		YAxis leftAxis = holder.chart.getAxisLeft();
		leftAxis.setTypeface(mTf);
		// Forcing five labels spreads them evenly from the axis minimum to its maximum on both
		// sides.
		leftAxis.setLabelCount(5, true);
		YAxis rightAxis = holder.chart.getAxisRight();
		rightAxis.setTypeface(mTf);
		rightAxis.setLabelCount(5, true);
		rightAxis.setDrawGridLines(false);

		// set data
		holder.chart.setData((LineData)mChartData);

		holder.chart.animateX(750);

		return convertView;
	}

	@Override
	public int getItemType() {
		return 1;
	}

	private static class ViewHolder {
		LineChart chart;
	}
}
