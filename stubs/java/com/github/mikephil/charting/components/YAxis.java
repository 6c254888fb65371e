// Stand-in for MPAndroidChart 2.x YAxis: value range and labels of one side.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpaceTop = 10f;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mStartAtZero = true;
    private boolean mShowOnlyMinMax;
    private YAxisValueFormatter mValueFormatter;
    private float mCustomAxisMax = Float.NaN;
    /** Range last computed by the chart. */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    /** Headroom above the highest value, in percent of the range. */
    public float getSpaceTop() {
        return mSpaceTop;
    }

    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public boolean isStartAtZeroEnabled() {
        return mStartAtZero;
    }

    public void setStartAtZero(boolean enabled) {
        mStartAtZero = enabled;
    }

    public boolean isShowOnlyMinMaxEnabled() {
        return mShowOnlyMinMax;
    }

    public void setShowOnlyMinMax(boolean enabled) {
        mShowOnlyMinMax = enabled;
    }

    public YAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setAxisMaxValue(float max) {
        mCustomAxisMax = max;
    }

    public boolean hasCustomAxisMax() {
        return !Float.isNaN(mCustomAxisMax);
    }

    public float getCustomAxisMax() {
        return mCustomAxisMax;
    }

    /** The top of the axis: the value set, else the one last computed from the data. */
    public float getAxisMaxValue() {
        return hasCustomAxisMax() ? mCustomAxisMax : mAxisMaximum;
    }
}
