package com.cyvomex.phone_runze.common.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.cyvomex.phone_runze.R;

/**
 * 图表选中点的提示框；调用方常清空后放入自己的 TextView
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;

    /**
     * The layout's tvContent, if any, shows the value of the highlighted entry.
     */
    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (tvContent != null) {
            tvContent.setText(String.valueOf(e.getVal()));
        }
    }

    @Override
    public int getXOffset(float xpos) {
        // Centred horizontally on the point.
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // Drawn above the point.
        return -getHeight();
    }
}
