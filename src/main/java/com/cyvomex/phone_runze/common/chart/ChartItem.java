/*
 * Base for one chart row in a list: it holds the chart data and lets subclasses give the row's
 * view type and build its view.
 */
package com.cyvomex.phone_runze.common.chart;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;

/**
 * 列表中的一个图表项
 */
public abstract class ChartItem {

    protected ChartData<?> mChartData;

    public ChartItem(ChartData<?> cd) {
        this.mChartData = cd;
    }

    public abstract int getItemType();

    public abstract View getView(int position, View convertView, Context c);
}
