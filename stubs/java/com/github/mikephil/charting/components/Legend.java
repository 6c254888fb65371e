// Stand-in for MPAndroidChart 2.x Legend: a row of colour marks and labels below the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendPosition {
        BELOW_CHART_LEFT
    }

    public enum LegendForm {
        SQUARE, LINE
    }

    private LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    private LegendForm mForm = LegendForm.SQUARE;
    private float mFormSize = 8f;
    private float mXEntrySpace = 6f;

    public LegendPosition getPosition() {
        return mPosition;
    }

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    /** Size of the colour mark, in dp. */
    public float getFormSize() {
        return mFormSize;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    /** Space between entries, in dp. */
    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }
}
