// Stand-in for MPAndroidChart 2.x DataSet: the entries of one series and how they are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mYVals;
    private String mLabel;
    private List<Integer> mColors = new ArrayList<Integer>();
    private boolean mVisible = true;
    private boolean mDrawValues = true;
    private float mValueTextSize = 10f;
    private int mValueTextColor = Color.BLACK;
    private Typeface mValueTypeface;
    private ValueFormatter mValueFormatter;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private int mHighLightColor = Color.rgb(255, 187, 115);

    public DataSet(List<T> yVals, String label) {
        mYVals = yVals != null ? yVals : new ArrayList<T>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getYVals() {
        return mYVals;
    }

    public int getEntryCount() {
        return mYVals.size();
    }

    public T getEntryForXIndex(int xIndex) {
        for (T e : mYVals) {
            if (e.getXIndex() == xIndex) {
                return e;
            }
        }
        return null;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : mYVals) {
            min = Math.min(min, e.getVal());
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mYVals) {
            max = Math.max(max, e.getVal());
        }
        return max;
    }

    public float getYValueSum() {
        float sum = 0;
        for (T e : mYVals) {
            sum += Math.abs(e.getVal());
        }
        return sum;
    }

    public String getLabel() {
        return mLabel;
    }

    /**
     * setColors(List) keeps its own copy, so later changes to the caller's list do not show here;
     * MPAndroidChart keeps the list that is passed in.
     */
    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = new ArrayList<Integer>(colors);
    }

    public void setColors(int[] colors) {
        mColors = new ArrayList<Integer>();
        for (int c : colors) {
            mColors.add(c);
        }
    }

    public int getColor() {
        return getColor(0);
    }

    /**
     * An empty colour list gives gray in this stub, where MPAndroidChart fails on the modulo by
     * zero.
     */
    public int getColor(int index) {
        return mColors.isEmpty() ? Color.GRAY : mColors.get(index % mColors.size());
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    public void setValueTypeface(Typeface tf) {
        mValueTypeface = tf;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }
}
