// Stand-in for MPAndroidChart 2.x MarkerView: a layout drawn by the chart at the highlighted value.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        if (layoutResource != 0) {
            LayoutInflater.from(context).inflate(layoutResource, this);
        }
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public abstract void refreshContent(Entry e, Highlight highlight);

    /** Horizontal shift from the point, in px; centred by default. */
    public int getXOffset(float xpos) {
        return -(getWidth() / 2);
    }

    /** Vertical shift from the point, in px; above it by default. */
    public int getYOffset(float ypos) {
        return -getHeight();
    }

    /** Measures and lays itself out, then draws at the point shifted by the offsets. */
    public void draw(Canvas canvas, float posx, float posy) {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        posx += getXOffset(posx);
        posy += getYOffset(posy);
        int save = canvas.save();
        canvas.translate(posx, posy);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
