// Stand-in for MPAndroidChart 2.x BarLineChartBase: x slots per label, y axes, grid, limit lines,
// and plain line and bar drawing shared by the line, bar and combined charts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoom = true;
    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders;
    private float[] mViewPortOffsets;
    private final Path mPath = new Path();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    // Dragging and zooming are not offered; the flags are kept.
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Fixed offsets (px) of the content area from the view's edges. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    /** True when x slots run top to bottom and values left to right. */
    protected boolean isHorizontal() {
        return false;
    }

    // ---- ranges and positions ----

    protected void computeAxes() {
        computeAxis(mAxisLeft);
        computeAxis(mAxisRight);
    }

    private void computeAxis(YAxis axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        boolean any = false;
        for (DataSet<? extends Entry> set : sets) {
            if (set.getAxisDependency() == axis.getAxisDependency() && set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
                any = true;
            }
        }
        if (!any) {
            min = mData.getYMin();
            max = mData.getYMax();
        }
        if (axis.isStartAtZeroEnabled()) {
            min = Math.min(0f, min);
            max = Math.max(0f, max);
        }
        float range = max - min;
        if (range == 0f) {
            range = Math.abs(max) > 0f ? Math.abs(max) : 1f;
        }
        // The space below the data is always a tenth of the range, and only a custom maximum is
        // applied; MPAndroidChart takes the bottom space from the axis setting and also honours a
        // custom minimum. For example, with start-at-zero off, data from 20 to 70 gives a range of
        // 50 and an axis minimum of 15.
        if (!axis.isStartAtZeroEnabled() || min < 0f) {
            min -= range * 0.1f;
        }
        max += range * axis.getSpaceTop() / 100f;
        if (axis.hasCustomAxisMax()) {
            max = axis.getCustomAxisMax();
        }
        if (max <= min) {
            max = min + 1f;
        }
        axis.mAxisMinimum = min;
        axis.mAxisMaximum = max;
    }

    protected void computeContentRect() {
        RectF r = contentRect();
        if (mViewPortOffsets != null) {
            r.set(mViewPortOffsets[0], mViewPortOffsets[1], getWidth() - mViewPortOffsets[2],
                    getHeight() - mViewPortOffsets[3]);
            return;
        }
        float left = dp(10f);
        float right = dp(10f);
        float top = dp(10f);
        float bottom = dp(10f) + legendHeight();
        if (isHorizontal()) {
            if (mAxisLeft.isEnabled()) {
                bottom += dp(mAxisLeft.getTextSize()) + dp(6f);
            }
        } else {
            if (mAxisLeft.isEnabled()) {
                left += yLabelWidth(mAxisLeft) + dp(5f);
            }
            if (mAxisRight.isEnabled()) {
                right += yLabelWidth(mAxisRight) + dp(5f);
            }
            if (mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += dp(mXAxis.getTextSize()) + dp(6f);
            }
        }
        r.set(left, top, Math.max(left + 1f, getWidth() - right), Math.max(top + 1f, getHeight() - bottom));
    }

    private float yLabelWidth(YAxis axis) {
        applyText(axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
        float w = 0f;
        for (float v : yLabelValues(axis)) {
            w = Math.max(w, mTextPaint.measureText(yLabel(axis, v)));
        }
        return w;
    }

    protected int slotCount() {
        return Math.max(1, mData.getXValCount());
    }

    /** Centre (px) of the slot of an x index, along the x direction. */
    protected float slotCenter(int xIndex) {
        RectF r = contentRect();
        if (isHorizontal()) {
            float h = r.height() / slotCount();
            return r.bottom - (xIndex + 0.5f) * h;
        }
        float w = r.width() / slotCount();
        return r.left + (xIndex + 0.5f) * w;
    }

    protected float slotSize() {
        RectF r = contentRect();
        return (isHorizontal() ? r.height() : r.width()) / slotCount();
    }

    /** Position (px) of a value along the value direction. */
    protected float valuePos(YAxis axis, float val) {
        RectF r = contentRect();
        float f = (val - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum);
        if (isHorizontal()) {
            return r.left + f * r.width();
        }
        return r.bottom - f * r.height();
    }

    protected int indexAt(float x, float y) {
        RectF r = contentRect();
        float along = isHorizontal() ? (r.bottom - y) : (x - r.left);
        int i = (int) Math.floor(along / slotSize());
        return Math.max(0, Math.min(slotCount() - 1, i));
    }

    /** Ranges and content area for the current data and size. */
    protected void prepare() {
        computeAxes();
        computeContentRect();
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        if (hasData()) {
            prepare();
        }
        DataSet<? extends Entry> set = mData == null ? null : mData.getDataSetByIndex(highlight.getDataSetIndex());
        YAxis axis = set == null ? mAxisLeft : getAxis(set.getAxisDependency());
        float s = slotCenter(e.getXIndex());
        float v = valuePos(axis, e.getVal());
        return isHorizontal() ? new float[]{v, s} : new float[]{s, v};
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        prepare();
        if (!contentRect().contains(x, y)) {
            return null;
        }
        int xIndex = indexAt(x, y);
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        int best = -1;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < sets.size(); i++) {
            DataSet<? extends Entry> set = sets.get(i);
            Entry e = set.getEntryForXIndex(xIndex);
            if (!set.isVisible() || e == null) {
                continue;
            }
            float v = valuePos(getAxis(set.getAxisDependency()), e.getVal());
            float d = Math.abs(v - (isHorizontal() ? x : y));
            if (d < bestDist) {
                bestDist = d;
                best = i;
            }
        }
        return best < 0 ? null : new Highlight(xIndex, best);
    }

    // ---- drawing ----

    @Override
    protected void drawChart(Canvas canvas) {
        prepare();
        RectF r = contentRect();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, mPaint);
        }
        drawGridAndAxes(canvas);
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas);
        }
        int save = canvas.save();
        canvas.clipRect(r.left, r.top - dp(20f), r.right, r.bottom);
        drawData(canvas);
        drawHighlights(canvas);
        canvas.restoreToCount(save);
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas);
        }
        drawLabels(canvas);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(r, mPaint);
        }
        List<String> labels = new ArrayList<String>();
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            labels.add(set.getLabel());
        }
        drawLegend(canvas, labels, colorsOf(mData.getDataSets()));
    }

    protected abstract void drawData(Canvas canvas);

    private void drawGridAndAxes(Canvas canvas) {
        RectF r = contentRect();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        YAxis value = mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight;
        if (value.isDrawGridLinesEnabled() && value.isEnabled()) {
            mPaint.setColor(value.getGridColor());
            mPaint.setStrokeWidth(dp(0.5f));
            for (float v : yLabelValues(value)) {
                float p = valuePos(value, v);
                if (isHorizontal()) {
                    canvas.drawLine(p, r.top, p, r.bottom, mPaint);
                } else {
                    canvas.drawLine(r.left, p, r.right, p, mPaint);
                }
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(dp(0.5f));
            int mod = xLabelModulus();
            for (int i = 0; i < mData.getXValCount(); i += mod) {
                float p = slotCenter(i);
                if (isHorizontal()) {
                    canvas.drawLine(r.left, p, r.right, p, mPaint);
                } else {
                    canvas.drawLine(p, r.top, p, r.bottom, mPaint);
                }
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            if (isHorizontal()) {
                canvas.drawLine(r.left, r.top, r.left, r.bottom, mPaint);
            } else {
                canvas.drawLine(r.left, r.bottom, r.right, r.bottom, mPaint);
            }
        }
        if (!isHorizontal()) {
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
                mPaint.setColor(mAxisLeft.getAxisLineColor());
                mPaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
                canvas.drawLine(r.left, r.top, r.left, r.bottom, mPaint);
            }
            if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
                mPaint.setColor(mAxisRight.getAxisLineColor());
                mPaint.setStrokeWidth(dp(mAxisRight.getAxisLineWidth()));
                canvas.drawLine(r.right, r.top, r.right, r.bottom, mPaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas) {
        RectF r = contentRect();
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            for (LimitLine l : axis.getLimitLines()) {
                if (!l.isEnabled()) {
                    continue;
                }
                float p = valuePos(axis, l.getLimit());
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(l.getLineColor());
                mPaint.setStrokeWidth(dp(l.getLineWidth()));
                mPaint.setPathEffect(l.getDashPathEffect());
                mPath.reset();
                if (isHorizontal()) {
                    mPath.moveTo(p, r.top);
                    mPath.lineTo(p, r.bottom);
                } else {
                    mPath.moveTo(r.left, p);
                    mPath.lineTo(r.right, p);
                }
                canvas.drawPath(mPath, mPaint);
                mPaint.setPathEffect(null);
                String label = l.getLabel();
                // Limit line labels are drawn only for vertical charts and always just above the
                // line: at the left for LEFT_TOP, at the right otherwise. MPAndroidChart also
                // labels limit lines on horizontal bar charts.
                if (label != null && label.length() > 0 && l.getTextSize() > 0f && !isHorizontal()) {
                    applyText(l.getTextSize(), l.getTextColor(), l.getTypeface());
                    float y = p - dp(3f);
                    if (l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP) {
                        canvas.drawText(label, r.left + dp(3f), y, mTextPaint);
                    } else {
                        mTextPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(label, r.right - dp(3f), y, mTextPaint);
                        mTextPaint.setTextAlign(Paint.Align.LEFT);
                    }
                }
            }
        }
    }

    private int xLabelModulus() {
        applyText(mXAxis.getTextSize(), mXAxis.getTextColor(), mXAxis.getTypeface());
        float w = 0f;
        for (String s : mData.getXVals()) {
            if (s != null) {
                w = Math.max(w, mTextPaint.measureText(s));
            }
        }
        float need = isHorizontal() ? dp(mXAxis.getTextSize()) * 1.5f
                : w + mXAxis.getSpaceBetweenLabels() * mTextPaint.measureText("h");
        return Math.max(1, (int) Math.ceil(need / slotSize()));
    }

    private void drawLabels(Canvas canvas) {
        RectF r = contentRect();
        if (mXAxis.isEnabled() && mXAxis.getTextSize() > 0f) {
            int mod = xLabelModulus();
            applyText(mXAxis.getTextSize(), mXAxis.getTextColor(), mXAxis.getTypeface());
            boolean inside = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE;
            for (int i = 0; i < mData.getXValCount(); i += mod) {
                String s = mData.getXVals().get(i);
                if (s == null) {
                    continue;
                }
                float p = slotCenter(i);
                if (isHorizontal()) {
                    canvas.drawText(s, r.left + dp(3f), p + mTextPaint.getTextSize() / 3f, mTextPaint);
                } else {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    float y = inside ? r.bottom - dp(3f) : r.bottom + mTextPaint.getTextSize() + dp(3f);
                    canvas.drawText(s, p, y, mTextPaint);
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || axis.getTextSize() <= 0f) {
                continue;
            }
            applyText(axis.getTextSize(), axis.getTextColor(), axis.getTypeface());
            for (float v : yLabelValues(axis)) {
                String s = yLabel(axis, v);
                float p = valuePos(axis, v);
                if (isHorizontal()) {
                    if (axis == mAxisRight) {
                        continue;
                    }
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(s, p, r.bottom + mTextPaint.getTextSize() + dp(3f), mTextPaint);
                } else if (axis == mAxisLeft) {
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(s, r.left - dp(5f), p + mTextPaint.getTextSize() / 3f, mTextPaint);
                } else {
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(s, r.right + dp(5f), p + mTextPaint.getTextSize() / 3f, mTextPaint);
                }
                mTextPaint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }

    /** Values at which the y axis has labels and grid lines. */
    protected List<Float> yLabelValues(YAxis axis) {
        List<Float> out = new ArrayList<Float>();
        float min = axis.mAxisMinimum;
        float max = axis.mAxisMaximum;
        if (axis.isShowOnlyMinMaxEnabled()) {
            out.add(min);
            out.add(max);
            return out;
        }
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                out.add(min + i * step);
            }
            return out;
        }
        // Label steps are rounded to 1, 2, 5 or 10 times a power of ten, whereas MPAndroidChart
        // keeps the rounded first digit unless it exceeds 5. For example, min 0, max 21 and 6
        // labels give a raw step of 3.5 and a step of 5 here (0, 5, 10, 15, 20), but a step of 4
        // in the library.
        double raw = (max - min) / count;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / mag;
        double step = (n > 5 ? 10 : n > 2 ? 5 : n > 1 ? 2 : 1) * mag;
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-4; v += step) {
            out.add((float) v);
        }
        return out;
    }

    protected String yLabel(YAxis axis, float v) {
        YAxisValueFormatter f = axis.getValueFormatter();
        if (f != null) {
            return f.getFormattedValue(v, axis);
        }
        // Without a formatter, the number of decimals comes from the axis range (none from 10 up,
        // one from 1, otherwise two), whereas MPAndroidChart derives it from the label step.
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        return new DecimalFormat(range >= 10f ? "###,###,##0" : range >= 1f ? "###,###,##0.0" : "###,###,##0.00").format(v);
    }

    // ---- data ----

    protected void drawLineData(Canvas canvas, LineData data, int firstSetIndex) {
        if (data == null) {
            return;
        }
        List<LineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawLineDataSet(canvas, set, firstSetIndex + i);
            }
        }
    }

    private void drawLineDataSet(Canvas canvas, LineDataSet set, int dataSetIndex) {
        YAxis axis = getAxis(set.getAxisDependency());
        List<Entry> entries = set.getYVals();
        RectF r = contentRect();
        mPath.reset();
        float px = 0f;
        float py = 0f;
        float firstX = 0f;
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = slotCenter(e.getXIndex());
            float y = valuePos(axis, e.getVal());
            if (i == 0) {
                mPath.moveTo(x, y);
                firstX = x;
            } else if (set.isDrawCubicEnabled()) {
                float dx = (x - px) * set.getCubicIntensity();
                mPath.cubicTo(px + dx, py, x - dx, y, x, y);
            } else {
                mPath.lineTo(x, y);
            }
            px = x;
            py = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            // The fill always runs down to the bottom of the content area, not to the fill line
            // that MPAndroidChart's fill formatter would choose.
            fill.lineTo(px, r.bottom);
            fill.lineTo(firstX, r.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
            mPaint.setAlpha(255);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(mPath, mPaint);
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = slotCenter(e.getXIndex());
            float y = valuePos(axis, e.getVal());
            if (set.isDrawCirclesEnabled() && set.getCircleSize() > 0f) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, dp(set.getCircleSize()), mPaint);
                if (set.isDrawCircleHoleEnabled() && Color.alpha(set.getCircleColor(i)) != 0) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleSize()) / 2f, mPaint);
                }
            }
            drawValueText(canvas, set, e, dataSetIndex, x, y - dp(6f));
        }
    }

    protected void drawBarData(Canvas canvas, BarData data, int firstSetIndex) {
        if (data == null) {
            return;
        }
        List<BarDataSet> sets = data.getDataSets();
        int n = Math.max(1, sets.size());
        for (int i = 0; i < sets.size(); i++) {
            BarDataSet set = sets.get(i);
            if (!set.isVisible()) {
                continue;
            }
            YAxis axis = getAxis(set.getAxisDependency());
            float slot = slotSize();
            float groupWidth = slot * (1f - set.getBarSpacePercent() / 100f);
            float barWidth = groupWidth / n;
            float zero = valuePos(axis, Math.max(axis.mAxisMinimum, Math.min(0f, axis.mAxisMaximum)));
            List<BarEntry> entries = set.getYVals();
            for (int j = 0; j < entries.size(); j++) {
                BarEntry e = entries.get(j);
                float start = slotCenter(e.getXIndex()) - groupWidth / 2f + i * barWidth;
                float v = valuePos(axis, e.getVal());
                RectF bar;
                if (isHorizontal()) {
                    float c = slotCenter(e.getXIndex()) + groupWidth / 2f - (i + 0.5f) * barWidth;
                    bar = new RectF(Math.min(zero, v), c - barWidth / 2f, Math.max(zero, v), c + barWidth / 2f);
                } else {
                    bar = new RectF(start, Math.min(zero, v), start + barWidth, Math.max(zero, v));
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(j));
                canvas.drawRect(bar, mPaint);
                if (isHorizontal()) {
                    drawValueText(canvas, set, e, firstSetIndex + i, bar.right + dp(14f), bar.centerY() + dp(3f));
                } else {
                    drawValueText(canvas, set, e, firstSetIndex + i, bar.centerX(), bar.top - dp(3f));
                }
            }
        }
    }

    protected void drawValueText(Canvas canvas, DataSet<? extends Entry> set, Entry e, int dataSetIndex, float x, float y) {
        // Values are drawn for every entry however many there are; MPAndroidChart stops drawing
        // them once the data exceeds the chart's maximum visible value count.
        if (!set.isDrawValuesEnabled() || set.getValueTextSize() <= 0f) {
            return;
        }
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTypeface(set.getValueTypeface());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(formatValue(set, e.getVal(), e, dataSetIndex), x, y, mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) {
            return;
        }
        RectF r = contentRect();
        for (Highlight h : mIndicesToHighlight) {
            Entry e = entryFor(h);
            if (e == null) {
                continue;
            }
            DataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            float[] pos = getMarkerPosition(e, h);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getHighLightColor());
            if (set instanceof LineDataSet) {
                LineDataSet ls = (LineDataSet) set;
                mPaint.setStrokeWidth(dp(ls.getHighlightLineWidth()));
                if (ls.isVerticalHighlightIndicatorEnabled()) {
                    canvas.drawLine(pos[0], r.top, pos[0], r.bottom, mPaint);
                }
                if (ls.isHorizontalHighlightIndicatorEnabled()) {
                    canvas.drawLine(r.left, pos[1], r.right, pos[1], mPaint);
                }
            } else if (set instanceof BarDataSet) {
                // A highlighted bar shades its whole x slot across the full content height, while
                // MPAndroidChart shades only the selected bar.
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setAlpha(((BarDataSet) set).getHighLightAlpha());
                float half = slotSize() / 2f;
                if (isHorizontal()) {
                    canvas.drawRect(r.left, pos[1] - half, r.right, pos[1] + half, mPaint);
                } else {
                    canvas.drawRect(pos[0] - half, r.top, pos[0] + half, r.bottom, mPaint);
                }
                mPaint.setAlpha(255);
            }
        }
    }
}
