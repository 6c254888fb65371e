// Stand-in for MPAndroidChart 2.x PieChart: one slice per entry, with an optional hole and centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mHoleTransparent;
    private Typeface mCenterTextTypeface;
    private float mHoleRadius = 50f;
    private String mCenterText;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private final RectF mCircle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setHoleColorTransparent(boolean enabled) {
        mHoleTransparent = enabled;
    }

    public void setCenterTextTypeface(Typeface tf) {
        mCenterTextTypeface = tf;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setCenterText(String text) {
        mCenterText = text;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    // Turning by touch is not offered; the flag is kept.
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    private PieDataSet set() {
        return mData == null ? null : mData.getDataSetByIndex(0);
    }

    private void computeCircle() {
        float pad = dp(10f);
        float w = getWidth() - 2 * pad;
        float h = getHeight() - 2 * pad - legendHeight();
        float d = Math.max(1f, Math.min(w, h));
        float cx = getWidth() / 2f;
        float cy = pad + h / 2f;
        mCircle.set(cx - d / 2f, cy - d / 2f, cx + d / 2f, cy + d / 2f);
    }

    private float total() {
        PieDataSet set = set();
        return set == null ? 0f : set.getYValueSum();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeCircle();
        PieDataSet set = set();
        float total = total();
        float cx = mCircle.centerX();
        float cy = mCircle.centerY();
        float radius = mCircle.width() / 2f;
        float hole = mDrawHole ? radius * mHoleRadius / 100f : 0f;
        float angle = mRotationAngle;
        List<Entry> entries = set.getYVals();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = total == 0f ? 0f : Math.abs(e.getVal()) / total * 360f;
            float r = radius;
            if (isHighlighted(e.getXIndex())) {
                r += dp(6f);
            }
            float space = sweep > set.getSliceSpace() ? set.getSliceSpace() : 0f;
            Path p = new Path();
            RectF outer = new RectF(cx - r, cy - r, cx + r, cy + r);
            RectF inner = new RectF(cx - hole, cy - hole, cx + hole, cy + hole);
            if (sweep >= 360f) {
                p.addCircle(cx, cy, r, Path.Direction.CW);
                if (hole > 0f) {
                    p.addCircle(cx, cy, hole, Path.Direction.CCW);
                }
            } else {
                p.arcTo(outer, angle + space / 2f, sweep - space);
                if (hole > 0f) {
                    p.arcTo(inner, angle + sweep - space / 2f, -(sweep - space));
                } else {
                    p.lineTo(cx, cy);
                }
                p.close();
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawPath(p, mPaint);
            // Only the value is written on each slice, whereas MPAndroidChart's PieChart by
            // default also writes the slice's x label there.
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float vr = hole > 0f ? (radius + hole) / 2f : radius * 0.6f;
                float v = mUsePercentValues && total != 0f ? Math.abs(e.getVal()) / total * 100f : e.getVal();
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTypeface(set.getValueTypeface());
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(formatValue(set, v, e, 0), cx + (float) Math.cos(mid) * vr,
                        cy + (float) Math.sin(mid) * vr, mTextPaint);
                mTextPaint.setTextAlign(Paint.Align.LEFT);
            }
            angle += sweep;
        }
        // Only an opaque white hole is painted, whereas MPAndroidChart by default also draws a
        // translucent ring just outside the hole.
        if (hole > 0f && !mHoleTransparent) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, hole, mPaint);
        }
        if (mDrawCenterText && mCenterText != null) {
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTypeface(mCenterTextTypeface);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            String[] lines = mCenterText.split("\n");
            float lh = mTextPaint.getTextSize() * 1.2f;
            float y = cy - (lines.length - 1) * lh / 2f + mTextPaint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mTextPaint);
                y += lh;
            }
            mTextPaint.setTextAlign(Paint.Align.LEFT);
        }
        List<Integer> colors = new ArrayList<Integer>();
        for (int i = 0; i < mData.getXValCount(); i++) {
            colors.add(set.getColor(i));
        }
        drawLegend(canvas, mData.getXVals(), colors);
    }

    private boolean isHighlighted(int xIndex) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && h.getXIndex() == xIndex) {
                return true;
            }
        }
        return false;
    }

    /** Start angle and sweep of the slice of an x index. */
    private float[] sliceOf(int xIndex) {
        PieDataSet set = set();
        float total = total();
        float angle = mRotationAngle;
        for (Entry e : set.getYVals()) {
            float sweep = total == 0f ? 0f : Math.abs(e.getVal()) / total * 360f;
            if (e.getXIndex() == xIndex) {
                return new float[]{angle, sweep};
            }
            angle += sweep;
        }
        return new float[]{angle, 0f};
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        computeCircle();
        float[] s = sliceOf(e.getXIndex());
        double mid = Math.toRadians(s[0] + s[1] / 2f);
        float r = mCircle.width() / 2f * 0.75f;
        return new float[]{mCircle.centerX() + (float) Math.cos(mid) * r, mCircle.centerY() + (float) Math.sin(mid) * r};
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        computeCircle();
        float dx = x - mCircle.centerX();
        float dy = y - mCircle.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > mCircle.width() / 2f) {
            return null;
        }
        float a = (float) Math.toDegrees(Math.atan2(dy, dx));
        float total = total();
        float angle = mRotationAngle;
        for (Entry e : set().getYVals()) {
            float sweep = total == 0f ? 0f : Math.abs(e.getVal()) / total * 360f;
            float rel = ((a - angle) % 360f + 360f) % 360f;
            if (rel < sweep) {
                return new Highlight(e.getXIndex(), 0);
            }
            angle += sweep;
        }
        return null;
    }
}
