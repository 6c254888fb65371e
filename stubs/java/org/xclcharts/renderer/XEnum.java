// Stand-in for XCL-Charts' XEnum (the options callers pass).
package org.xclcharts.renderer;

public class XEnum {
    public enum SliceLabelStyle {
        BROKENLINE, HIDE
    }

    public enum LabelLinePoint {
        END, NONE
    }

    public enum LabelSaveType {
        NONE
    }
}
