// Stand-in for MPAndroidChart 2.x PieDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {
    private float mSliceSpace;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSliceSpace(float degrees) {
        mSliceSpace = Math.max(0f, Math.min(45f, degrees));
    }
}
