// Stand-in for MPAndroidChart 2.x CombinedData: bar and line data over the same x labels.
package com.github.mikephil.charting.data;

import java.util.List;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private LineData mLineData;
    private BarData mBarData;

    public CombinedData(List<String> xVals) {
        super(xVals);
    }

    public void setData(LineData data) {
        mLineData = data;
    }

    public void setData(BarData data) {
        mBarData = data;
    }

    public LineData getLineData() {
        return mLineData;
    }

    public BarData getBarData() {
        return mBarData;
    }

    // Bar sets first, then line sets, read afresh so later changes to either data show.
    @Override
    public List<DataSet<? extends Entry>> getDataSets() {
        mDataSets.clear();
        if (mBarData != null) {
            mDataSets.addAll(mBarData.getDataSets());
        }
        if (mLineData != null) {
            mDataSets.addAll(mLineData.getDataSets());
        }
        return mDataSets;
    }
}
