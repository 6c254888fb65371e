// Stand-in for MPAndroidChart 2.x Chart: keeps its data and settings and draws them plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A stub of the charting library's base chart view that keeps its data, highlights and settings in
 * fields and draws them directly in onDraw. Animations, scrolling and zooming are not played or
 * handled.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    private String mDescription = "Description";
    private int mDescriptionColor = Color.BLACK;
    private String mNoDataText = "No chart data available.";
    private String mNoDataTextDescription;
    private boolean mTouchEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;
    protected MarkerView mMarkerView;
    protected final Legend mLegend = new Legend();
    protected Highlight[] mIndicesToHighlight;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mDefaultFormat = new DecimalFormat("###,###,##0.0");
    private float mDownX;
    private float mDownY;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /**
     * In the library this is abstract and each chart type recalculates its value ranges and
     * layout. Here it only schedules a redraw.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setDescription(String desc) {
        mDescription = desc;
    }

    public void setDescriptionColor(int color) {
        mDescriptionColor = color;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setMarkerView(MarkerView v) {
        mMarkerView = v;
    }

    public MarkerView getMarkerView() {
        return mMarkerView;
    }

    public Legend getLegend() {
        return mLegend;
    }

    // Animations are not played: the data is shown at once.
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateX(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public float getYMax() {
        return mData == null ? 0f : mData.getYMax();
    }

    public float getYMin() {
        return mData == null ? 0f : mData.getYMin();
    }

    protected boolean hasData() {
        return mData != null && mData.getYValCount() > 0;
    }

    /** Screen position (x, y in px) of a value, where the marker is drawn. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight highlight);

    /** The value under a tap, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract void drawChart(Canvas canvas);

    /**
     * The library's Chart lays out each child view over its full bounds. This stub leaves any
     * child views unpositioned.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTypeface(null);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float cy = getHeight() / 2f;
            if (mNoDataText != null) {
                canvas.drawText(mNoDataText, getWidth() / 2f, cy, mTextPaint);
            }
            if (mNoDataTextDescription != null && mNoDataTextDescription.length() > 0) {
                canvas.drawText(mNoDataTextDescription, getWidth() / 2f, cy + dp(16f), mTextPaint);
            }
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        drawChart(canvas);
        if (mDescription != null && mDescription.length() > 0) {
            mTextPaint.setColor(mDescriptionColor);
            mTextPaint.setTextSize(dp(9f));
            mTextPaint.setTypeface(null);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - dp(10f), getHeight() - dp(10f), mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
        }
        drawMarkers(canvas);
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarkerView == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = entryFor(h);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(e, h);
            mMarkerView.refreshContent(e, h);
            mMarkerView.draw(canvas, pos[0], pos[1]);
        }
    }

    /** Draws a row of colour marks with labels along the bottom; returns nothing. */
    protected void drawLegend(Canvas canvas, List<String> labels, List<Integer> colors) {
        if (!mLegend.isEnabled() || mLegend.getTextSize() <= 0f) {
            return;
        }
        float form = dp(mLegend.getFormSize());
        float space = dp(mLegend.getXEntrySpace());
        applyText(mLegend.getTextSize(), mLegend.getTextColor(), mLegend.getTypeface());
        float x = dp(5f);
        float base = getHeight() - dp(5f);
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            if (label == null || label.length() == 0) {
                continue;
            }
            if (form > 0f) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(colors.get(i));
                if (mLegend.getForm() == Legend.LegendForm.LINE) {
                    canvas.drawRect(x, base - form / 2f - dp(1f), x + form, base - form / 2f + dp(1f), mPaint);
                } else {
                    canvas.drawRect(x, base - form, x + form, base, mPaint);
                }
                x += form + dp(3f);
            }
            canvas.drawText(label, x, base, mTextPaint);
            x += mTextPaint.measureText(label) + space;
        }
    }

    /** Height the legend takes below the chart, in px. */
    protected float legendHeight() {
        if (!mLegend.isEnabled() || mLegend.getTextSize() <= 0f) {
            return 0f;
        }
        return Math.max(dp(mLegend.getFormSize()), dp(mLegend.getTextSize())) + dp(8f);
    }

    protected Entry entryFor(Highlight h) {
        if (mData == null || h == null) {
            return null;
        }
        DataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXIndex(h.getXIndex());
    }

    protected String formatValue(DataSet<? extends Entry> set, float value, Entry e, int dataSetIndex) {
        ValueFormatter f = set.getValueFormatter();
        if (f != null) {
            return f.getFormattedValue(value, e, dataSetIndex, mViewPortHandler);
        }
        return mDefaultFormat.format(value);
    }

    protected void applyText(float sizeDp, int color, Typeface tf) {
        mTextPaint.setTextSize(dp(sizeDp));
        mTextPaint.setColor(color);
        mTextPaint.setTypeface(tf);
    }

    protected float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    protected RectF contentRect() {
        return mViewPortHandler.getContentRect();
    }

    // A tap selects the value under it (or nothing); moves are ignored.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                    selectAt(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void selectAt(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        Entry e = entryFor(h);
        if (e == null) {
            mIndicesToHighlight = null;
            invalidate();
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
            return;
        }
        mIndicesToHighlight = new Highlight[]{h};
        invalidate();
        if (mSelectionListener != null) {
            mSelectionListener.onValueSelected(e, h.getDataSetIndex(), h);
        }
    }

    protected static List<Integer> colorsOf(List<? extends DataSet<? extends Entry>> sets) {
        List<Integer> colors = new ArrayList<Integer>();
        for (DataSet<? extends Entry> s : sets) {
            colors.add(s.getColor());
        }
        return colors;
    }
}
