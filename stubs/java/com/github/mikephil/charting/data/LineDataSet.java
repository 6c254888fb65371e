// Stand-in for MPAndroidChart 2.x LineDataSet.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private List<Integer> mCircleColors = new ArrayList<Integer>();
    private int mCircleColorHole = Color.WHITE;
    private float mCircleSize = 4f;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private float mLineWidth = 1f;
    private boolean mDrawCubic;
    private float mCubicIntensity = 0.2f;
    private boolean mDrawFilled;
    private int mFillColor = Color.rgb(140, 234, 255);
    private int mFillAlpha = 85;
    private boolean mDrawVerticalHighlight = true;
    private boolean mDrawHorizontalHighlight = true;
    private float mHighlightLineWidth = 0.5f;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    public void setCircleColor(int color) {
        mCircleColors.clear();
        mCircleColors.add(color);
    }

    public void setCircleColors(List<Integer> colors) {
        mCircleColors = new ArrayList<Integer>(colors);
    }

    public int getCircleColor(int index) {
        return mCircleColors.isEmpty() ? Color.GRAY : mCircleColors.get(index % mCircleColors.size());
    }

    public int getCircleHoleColor() {
        return mCircleColorHole;
    }

    public void setCircleColorHole(int color) {
        mCircleColorHole = color;
    }

    public float getCircleSize() {
        return mCircleSize;
    }

    /**
     * The size is kept as given, unlike MPAndroidChart, which converts it from dp to pixels.
     */
    public void setCircleSize(float size) {
        mCircleSize = size;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    /**
     * The width is kept as given; MPAndroidChart first clamps it to 0.2 to 10 dp, then converts it
     * to pixels.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public boolean isDrawCubicEnabled() {
        return mDrawCubic;
    }

    public void setDrawCubic(boolean enabled) {
        mDrawCubic = enabled;
    }

    public float getCubicIntensity() {
        return mCubicIntensity;
    }

    public void setCubicIntensity(float intensity) {
        mCubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    public int getFillAlpha() {
        return mFillAlpha;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        mDrawVerticalHighlight = enabled;
        mDrawHorizontalHighlight = enabled;
    }

    public boolean isVerticalHighlightIndicatorEnabled() {
        return mDrawVerticalHighlight;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return mDrawHorizontalHighlight;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlight = enabled;
    }

    public float getHighlightLineWidth() {
        return mHighlightLineWidth;
    }

    public void setHighlightLineWidth(float width) {
        mHighlightLineWidth = width;
    }
}
