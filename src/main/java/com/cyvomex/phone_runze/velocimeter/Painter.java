/*
 * Contract for drawing onto a Canvas with a settable colour and a size-change hook.
 */
package com.cyvomex.phone_runze.velocimeter;

import android.graphics.Canvas;

public interface Painter {
    void setColor(int color);
    int getColor();
    void draw(Canvas canvas);
    void onSizeChanged(int w, int h);
}
