/*
 * Line chart that adds one public method, getHighLightPos, which forwards to getMarkerPosition so
 * callers can find where the marker for a highlighted entry is drawn.
 */
package com.cyvomex.phone_runze.server.point.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class CustomLineChart extends LineChart {

    public CustomLineChart(Context context) {
        super(context);
    }

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * DeviceLineView reads index 0 of the result as the highlight's x pixel.
     */
    public float[] getHighLightPos( Entry e, Highlight h){
        return getMarkerPosition(e,h);
    }

}
