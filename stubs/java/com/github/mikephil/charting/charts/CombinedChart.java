// Stand-in for MPAndroidChart 2.x CombinedChart: bar and line data painted in the draw order given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            mDrawOrder = order;
        }
    }

    public DrawOrder[] getDrawOrder() {
        return mDrawOrder;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        int barSets = mData.getBarData() == null ? 0 : mData.getBarData().getDataSetCount();
        // Only BAR and LINE entries of the order are drawn here, whereas MPAndroidChart's
        // CombinedChart also draws bubble, candle and scatter data.
        for (DrawOrder o : mDrawOrder) {
            if (o == DrawOrder.BAR) {
                drawBarData(canvas, mData.getBarData(), 0);
            } else if (o == DrawOrder.LINE) {
                drawLineData(canvas, mData.getLineData(), barSets);
            }
        }
    }
}
