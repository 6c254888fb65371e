// Stand-in for XCL-Charts' ChartView: a View whose onDraw hands the canvas to render().
package org.xclcharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public abstract class ChartView extends View {
    private Object mTouchChart;

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void render(Canvas canvas);

    // Pan and zoom by touch are not offered; the chart is only remembered.
    public void bindTouch(View view, Object chart) {
        mTouchChart = chart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas);
    }
}
