// Stand-in for MPAndroidChart's YAxisValueFormatter (text of the y axis labels).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}
