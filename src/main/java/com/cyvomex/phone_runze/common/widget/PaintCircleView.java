/*
 * View that draws one circle in a given colour, with the radius kept in dp and converted to pixels
 * on each draw.
 */
package com.cyvomex.phone_runze.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.beltato.core.utils.ScreenUtil;

public class PaintCircleView extends View{
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 半径
     */
    private int radius;

    /**
     * color is a packed ARGB int, and radius is in dp.
     */
    public PaintCircleView(Context context,int color, int radius) {
        super(context);
        this.mContext = context;
        this.radius = radius;
        /* 设置画笔 */
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 线宽
        paint.setStrokeWidth(3);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        int radius2 = ScreenUtil.dip2px(mContext,radius);
            // Centring at (r, r) puts the circle's bounding box at the view's top-left corner, and
            // Paint's default FILL style makes it a filled disc; e.g. radius 5 dp covers a 10 dp
            // square.
            canvas.drawCircle(radius2, radius2, radius2, paint);
    }
}
