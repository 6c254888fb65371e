// Stand-in for XCL-Charts' ArcPosition: which slice a point falls on.
package org.xclcharts.event.click;

public class ArcPosition {
    private final int mDataID;

    public ArcPosition(int dataID) {
        mDataID = dataID;
    }

    public int getDataID() {
        return mDataID;
    }
}
