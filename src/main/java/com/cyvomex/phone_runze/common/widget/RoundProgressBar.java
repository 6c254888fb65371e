/*
 * Draws a background arc and, over it, a progress arc whose sweep is the clamped current/max share
 * of the full sweep. Both use one paint with a round-capped 6 dp stroke and one oval, recomputed
 * on each draw. Setters store a value and request a redraw. setDiameter also requests a new
 * measure, because a non-zero diameter fixes the requested size.
 */
package com.cyvomex.phone_runze.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆弧进度条：背景弧上按 current / max 画进度弧
 */
public class RoundProgressBar extends View {

    private int mMaxValues = 100;
    private int mCurrentValues;
    /**
     * Diameter in dp; 0 fits the view.
     */
    private int mDiameter;
    /**
     * Angles are in degrees, clockwise from the 3 o'clock direction. Start 135 with sweep 270 runs
     * from the lower left over the top to the lower right.
     */
    private int mStartAngle = 135;
    private int mSweepAngle = 270;
    private int mBgArcColor = Color.parseColor("#e5e5e5");
    private int mProgressArcColor = Color.parseColor("#20b11d");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public RoundProgressBar(Context context) {
        super(context);
        init();
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDiameter > 0) {
            // A fixed diameter asks for that many dp plus padding. At density 3 with 10 px padding
            // on each side, 100 dp asks for 320 px; resolveSize then lets the parent's exact size
            // or limit win.
            int size = dp(mDiameter) + getPaddingLeft() + getPaddingRight();
            int heightSize = dp(mDiameter) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(heightSize, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = dp(6);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The oval fits the shorter content side, capped by the diameter when one is set.
        float d = Math.min(w, h);
        if (mDiameter > 0) {
            d = Math.min(d, dp(mDiameter));
        }
        // The oval shrinks by one stroke width, so the stroke, centred on the path, stays inside
        // the area. Content of 300x200 at density 2 gives d = 200 - 12 = 188.
        d -= stroke;
        // An area too small for the stroke draws nothing.
        if (d <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        mRect.set(cx - d / 2f, cy - d / 2f, cx + d / 2f, cy + d / 2f);
        mPaint.setStrokeWidth(stroke);

        mPaint.setColor(mBgArcColor);
        canvas.drawArc(mRect, mStartAngle, mSweepAngle, false, mPaint);

        // Progress is clamped to 0..max; a max of 0 draws none.
        float ratio = mMaxValues > 0 ? (float) mCurrentValues / mMaxValues : 0f;
        // Values outside the range are clamped: current 150 of 100 gives 1, and -5 gives 0.
        ratio = Math.max(0f, Math.min(1f, ratio));
        if (ratio > 0) {
            mPaint.setColor(mProgressArcColor);
            // The progress arc starts at the same angle as the background. 50 of 100 on a
            // 270-degree sweep draws 135 degrees.
            canvas.drawArc(mRect, mStartAngle, mSweepAngle * ratio, false, mPaint);
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 is 16.5, and adding 0.5 makes it 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setMaxValues(int maxValues) {
        mMaxValues = maxValues;
        invalidate();
    }

    public void setCurrentValues(int currentValues) {
        mCurrentValues = currentValues;
        invalidate();
    }

    public void setDiameter(int diameter) {
        mDiameter = diameter;
        requestLayout();
        invalidate();
    }

    public void setStartAngle(int startAngle) {
        mStartAngle = startAngle;
        invalidate();
    }

    public void setSweepAngle(int sweepAngle) {
        mSweepAngle = sweepAngle;
        invalidate();
    }

    /**
     * colour as "#rrggbb"
     */
    public void setBgArcColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the old
        // colour stays.
        mBgArcColor = Color.parseColor(color);
        invalidate();
    }

    public void setProgressArcColor(String color) {
        mProgressArcColor = Color.parseColor(color);
        invalidate();
    }
}
