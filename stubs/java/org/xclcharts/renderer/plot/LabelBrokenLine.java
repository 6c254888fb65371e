// Stand-in for XCL-Charts' LabelBrokenLine: the line from a slice to its label.
package org.xclcharts.renderer.plot;

import org.xclcharts.renderer.XEnum;

public class LabelBrokenLine {
    private XEnum.LabelLinePoint mLinePointStyle = XEnum.LabelLinePoint.END;

    public void setLinePointStyle(XEnum.LabelLinePoint style) {
        mLinePointStyle = style;
    }

    public XEnum.LabelLinePoint getLinePointStyle() {
        return mLinePointStyle;
    }
}
