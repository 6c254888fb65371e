// Stand-in for MPAndroidChart 2.x ChartData: x labels plus the data sets drawn over them.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    protected List<String> mXVals;
    protected List<T> mDataSets;

    public ChartData(List<String> xVals) {
        mXVals = xVals != null ? xVals : new ArrayList<String>();
        mDataSets = new ArrayList<T>();
    }

    public ChartData(List<String> xVals, List<T> dataSets) {
        this(xVals);
        // Sets with more entries than x labels are accepted here, unlike MPAndroidChart 2.x, which
        // throws IllegalArgumentException for them.
        if (dataSets != null) {
            mDataSets = dataSets;
        }
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public int getXValCount() {
        return mXVals.size();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < getDataSets().size() ? getDataSets().get(index) : null;
    }

    public void addDataSet(T set) {
        if (set != null) {
            mDataSets.add(set);
        }
    }

    public int getYValCount() {
        int n = 0;
        for (T set : getDataSets()) {
            n += set.getEntryCount();
        }
        return n;
    }

    /**
     * The range is worked out from the sets on each call, whereas MPAndroidChart keeps a cached
     * range that is refreshed only when the data is built or notifyDataChanged is called.
     */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : getDataSets()) {
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : getDataSets()) {
            if (set.getEntryCount() > 0) {
                max = Math.max(max, set.getYMax());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public void setValueTextSize(float size) {
        for (T set : getDataSets()) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : getDataSets()) {
            set.setValueTextColor(color);
        }
    }

    public void setValueTypeface(Typeface tf) {
        for (T set : getDataSets()) {
            set.setValueTypeface(tf);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : getDataSets()) {
            set.setDrawValues(enabled);
        }
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : getDataSets()) {
            set.setValueFormatter(formatter);
        }
    }
}
