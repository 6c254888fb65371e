/*
 * Draws a gauge: a faint 261-degree background arc and a white arc whose sweep grows toward a
 * target. setValue resets the sweep and sets the target in degrees. Every onDraw starts a thread
 * that advances the sweep by 3 degrees, capped at the target, and posts another redraw. The
 * animation is therefore a chain of draws, and setValue(100) reaches 261 degrees after 87 steps.
 */
package com.cyvomex.phone_runze.velocimeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cyvomex.phone_runze.R;

public class CustomCircleView extends View {
    int px;
    int py;
    Context mContext;
    Paint paint;
    Paint ratePaint;
    /**
     * This is the current sweep in degrees. It is volatile because worker threads write it and the
     * UI thread reads it.
     */
    volatile float rateEnd = 0;

    public CustomCircleView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public CustomCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public CustomCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.grey_line_chart_color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(30);
        // An alpha of 60 out of 255 makes the background arc faint.
        paint.setAlpha(60);
        ratePaint = new Paint();
        ratePaint.setColor(getResources().getColor(R.color.white_color));
        ratePaint.setStrokeWidth(4);
        ratePaint.setStyle(Paint.Style.STROKE);

    }

    volatile float max = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        px = getMeasuredWidth() / 2;
        py = getMeasuredHeight() / 2;

        // The 20-pixel inset keeps the stroke inside the view's bounds.
        RectF rect1 = new RectF(20, 20, getWidth() - 20, getHeight() - 20);
        paint.setStrokeWidth(4);
        // Angles run clockwise from 3 o'clock. Starting at 140 with a 261-degree sweep ends at 41
        // degrees, which leaves a gap at the bottom.
        canvas.drawArc(rect1, 140, 40 + 221, false, paint);
        canvas.drawArc(rect1, 140 , rateEnd, false, ratePaint);
        canvas.rotate(40 + 215, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        try {
            canvas.restore();
        } catch (IllegalStateException e) {

        }
        paint.setStrokeWidth(30);


        // Advances the progress arc step by step until it reaches max
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (CustomCircleView.this) {
                    if (rateEnd < max) {
                        // Math.min clamps the last step. With a max of 10, the sweep goes 0, 3, 6,
                        // 9, 10 and then stops posting redraws.
                        rateEnd = Math.min(rateEnd + 3, max);
                        CustomCircleView.this.postInvalidateDelayed(1);
                    }
                }

            }
        }).start();
    }


    // Maps the value onto the 261-degree background arc
    public synchronized void setValue(float rate) {
        rateEnd = 0;
        // Multiplying by 2.61 maps 0–100 onto the 261-degree arc, so a rate of 50 gives 130.5
        // degrees.
        max = rate * 2.61F;
        this.postInvalidate();
    }
}
