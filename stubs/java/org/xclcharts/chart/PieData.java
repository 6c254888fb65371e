// Stand-in for XCL-Charts' PieData: one slice (percentage of the whole circle) with its label and colour.
package org.xclcharts.chart;

import org.xclcharts.renderer.XEnum;

public class PieData {
    private final String mKey;
    private final String mLabel;
    private final double mPercentage;
    private final int mColor;
    private XEnum.SliceLabelStyle mLabelStyle;
    private int mLabelColor;
    private boolean mSelected;

    public PieData(String key, String label, double percentage, int color) {
        mKey = key;
        mLabel = label;
        mPercentage = percentage;
        mColor = color;
    }

    public String getKey() {
        return mKey;
    }

    public String getLabel() {
        return mLabel;
    }

    public double getPercentage() {
        return mPercentage;
    }

    public int getSliceColor() {
        return mColor;
    }

    public void setCustLabelStyle(XEnum.SliceLabelStyle style, int color) {
        mLabelStyle = style;
        mLabelColor = color;
    }

    public XEnum.SliceLabelStyle getCustLabelStyle() {
        return mLabelStyle;
    }

    public int getCustLabelColor() {
        return mLabelColor;
    }

    public boolean getSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
