/*
 * Holds the points of one chart line as ChartInfo entries, together with the colour value for the
 * line and, optionally, for its point circles.
 */
package com.cyvomex.phone_runze.common.model;

import java.util.List;

public class LineChartInfo {
	private List<ChartInfo> chartInfos;   
	private int lineColor;
	private int circleColor;

	public LineChartInfo(List<ChartInfo> chartInfos,int lineColor,int circleColor) {
		// The list is stored as given, not copied, so later changes made by the caller show up
		// here.
		this.chartInfos = chartInfos;
		this.lineColor  = lineColor;
		this.circleColor = circleColor;
	}
	//无焦点圆圈
	public LineChartInfo(List<ChartInfo> chartInfos,int lineColor) {
		this.chartInfos = chartInfos;
		this.lineColor  = lineColor;
	}

	public List<ChartInfo> getChartInfos() {
		return chartInfos;
	}
	public void setChartInfos(List<ChartInfo> chartInfos) {
		this.chartInfos = chartInfos;
	}

	public int getLineColor() {
		return lineColor;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
	}

	public int getCircleColor() {
		return circleColor;
	}

	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
	}
}
