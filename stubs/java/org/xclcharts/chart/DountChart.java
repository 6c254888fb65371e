// Stand-in for XCL-Charts' DountChart: draws a plain donut of the slices, their labels and centre text.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import org.xclcharts.event.click.ArcPosition;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.plot.LabelBrokenLine;
import org.xclcharts.renderer.plot.PlotLegend;

import java.util.ArrayList;
import java.util.List;

public class DountChart {
    private float mWidth;
    private float mHeight;
    private final float[] mPadding = new float[4];
    private XEnum.SliceLabelStyle mLabelStyle = XEnum.SliceLabelStyle.BROKENLINE;
    private final LabelBrokenLine mLabelBrokenLine = new LabelBrokenLine();
    private final Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PlotLegend mPlotLegend = new PlotLegend();
    private boolean mListenItemClick;
    private boolean mClickedFocus;
    private float mInnerRadius = 0.6f;
    private String mCenterText = "";
    private float mInitialAngle;
    private volatile float mTotalAngle = 360f;
    private volatile List<PieData> mDataSet = new ArrayList<PieData>();
    private final RectF mOval = new RectF();

    public DountChart() {
        mInnerPaint.setColor(Color.WHITE);
    }

    public void setChartRange(float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    public void setPadding(float left, float top, float right, float bottom) {
        mPadding[0] = left;
        mPadding[1] = top;
        mPadding[2] = right;
        mPadding[3] = bottom;
    }

    public void setLabelStyle(XEnum.SliceLabelStyle style) {
        mLabelStyle = style;
    }

    public LabelBrokenLine getLabelBrokenLine() {
        return mLabelBrokenLine;
    }

    // Labels, their lines and points take each slice's label colour already.
    public void syncLabelColor() {
    }

    public void syncLabelLineColor() {
    }

    public void syncLabelPointColor() {
    }

    // Slices are drawn flat.
    public void showGradient() {
    }

    /**
     * The flag is ignored here, so no background is ever painted. XCL-Charts fills the chart area
     * with its background paint when this is true.
     */
    public void setApplyBackgroundColor(boolean apply) {
    }

    public Paint getInnerPaint() {
        return mInnerPaint;
    }

    public PlotLegend getPlotLegend() {
        return mPlotLegend;
    }

    public void disablePanMode() {
    }

    public void saveLabelsPosition(XEnum.LabelSaveType type) {
    }

    public void ActiveListenItemClick() {
        mListenItemClick = true;
    }

    public boolean getListenItemClickStatus() {
        return mListenItemClick;
    }

    public void showClikedFocus() {
        mClickedFocus = true;
    }

    /** Hole radius as a fraction of the outer radius. */
    public void setInnerRadius(float radius) {
        mInnerRadius = radius;
    }

    public void setCenterText(String text) {
        mCenterText = text;
    }

    public void setInitialAngle(float angle) {
        mInitialAngle = angle;
    }

    public void setTotalAngle(float angle) {
        mTotalAngle = angle;
    }

    public void setDataSource(List<PieData> data) {
        mDataSet = data == null ? new ArrayList<PieData>() : new ArrayList<PieData>(data);
    }

    private float computeOval() {
        float l = mPadding[0];
        float t = mPadding[1];
        float w = mWidth - mPadding[0] - mPadding[2];
        float h = mHeight - mPadding[1] - mPadding[3];
        float r = Math.max(0f, Math.min(w, h) / 2f);
        float cx = l + w / 2f;
        float cy = t + h / 2f;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        return r;
    }

    public void render(Canvas canvas) throws Exception {
        float r = computeOval();
        if (r <= 0f) {
            return;
        }
        List<PieData> data = mDataSet;
        float cx = mOval.centerX();
        float cy = mOval.centerY();
        float inner = r * mInnerRadius;
        float angle = mInitialAngle;
        mPaint.setTextSize(Math.max(10f, r / 7f));
        for (PieData d : data) {
            float sweep = (float) (d.getPercentage() / 100d * mTotalAngle);
            float ro = mClickedFocus && d.getSelected() ? r * 1.06f : r;
            Path p = new Path();
            p.arcTo(new RectF(cx - ro, cy - ro, cx + ro, cy + ro), angle, sweep);
            p.arcTo(new RectF(cx - inner, cy - inner, cx + inner, cy + inner), angle + sweep, -sweep);
            p.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(d.getSliceColor());
            canvas.drawPath(p, mPaint);
            XEnum.SliceLabelStyle style = d.getCustLabelStyle() != null ? d.getCustLabelStyle() : mLabelStyle;
            String label = d.getLabel();
            if (style == XEnum.SliceLabelStyle.BROKENLINE && label != null && label.length() > 0 && sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float cos = (float) Math.cos(mid);
                float sin = (float) Math.sin(mid);
                float x1 = cx + cos * r;
                float y1 = cy + sin * r;
                float x2 = cx + cos * r * 1.15f;
                float y2 = cy + sin * r * 1.15f;
                float x3 = x2 + (cos >= 0 ? r * 0.15f : -r * 0.15f);
                int color = d.getCustLabelStyle() != null ? d.getCustLabelColor() : d.getSliceColor();
                mPaint.setColor(color);
                mPaint.setStrokeWidth(2f);
                canvas.drawLine(x1, y1, x2, y2, mPaint);
                canvas.drawLine(x2, y2, x3, y2, mPaint);
                if (mLabelBrokenLine.getLinePointStyle() == XEnum.LabelLinePoint.END) {
                    canvas.drawCircle(x3, y2, 3f, mPaint);
                }
                mPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(label, x3 + (cos >= 0 ? 4f : -4f), y2 + mPaint.getTextSize() / 3f, mPaint);
                mPaint.setTextAlign(Paint.Align.LEFT);
            }
            angle += sweep;
        }
        canvas.drawCircle(cx, cy, inner, mInnerPaint);
        if (mCenterText != null && mCenterText.length() > 0) {
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextAlign(Paint.Align.CENTER);
            String[] lines = mCenterText.split("\n");
            float lh = mPaint.getTextSize() * 1.3f;
            float y = cy - (lines.length - 1) * lh / 2f + mPaint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mPaint);
                y += lh;
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    /** The slice under a point of the ring, or null. */
    public ArcPosition getPositionRecord(float x, float y) {
        float r = computeOval();
        float dx = x - mOval.centerX();
        float dy = y - mOval.centerY();
        double dist = Math.sqrt(dx * dx + dy * dy);
        if (dist > r || dist < r * mInnerRadius) {
            return null;
        }
        float a = (float) Math.toDegrees(Math.atan2(dy, dx));
        float angle = mInitialAngle;
        List<PieData> data = mDataSet;
        for (int i = 0; i < data.size(); i++) {
            float sweep = (float) (data.get(i).getPercentage() / 100d * mTotalAngle);
            float rel = ((a - angle) % 360f + 360f) % 360f;
            if (rel < sweep) {
                return new ArcPosition(i);
            }
            angle += sweep;
        }
        return null;
    }
}
