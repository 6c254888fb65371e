/*
 * Draws an animated donut chart from a list of named values and lets the user select a slice by
 * tapping it. Each constructor configures the shared DountChart once through chartRender.
 * chartDataSet or chartDataSet1 then rebuild chartData as percentages, set the start angle and
 * inner radius, and start a background thread whose run sweeps the ring open while requesting
 * redraws. render passes every frame to the chart, and onTouchEvent hands finger-up points to
 * triggerClick, which maps the hit slice back to its index in chartData. chartData is filled on
 * the calling thread and handed to the chart on the animation thread.
 */
package com.cyvomex.phone_runze.message.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.compare.model.SubStructInfo;
import com.cyvomex.phone_runze.index.view.message.model.EnergySituatInfo;

import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.DountChart;
import org.xclcharts.chart.PieData;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.event.click.ArcPosition;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.plot.PlotLegend;
import org.xclcharts.view.ChartView;

/**
 * 重写饼状图
 */

public class PieChart02View extends ChartView implements Runnable {

    private Context mContext;
    private String TAG = "PieChart02View";

    private boolean isFirst = true;
    /**
     * The single chart object that holds all configuration, data and hit-testing; every draw and
     * every tap goes through it.
     */
    private DountChart chart = new DountChart();
    /**
     * Slices in input order, so index i here matches index i of the list given to chartDataSet or
     * chartDataSet1, and the data id a tap returns. It is cleared and refilled on each data call.
     */
    private LinkedList<PieData> chartData = new LinkedList<>();
    Paint mPaintToolTip = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Colors the inner circle: read by chartRender during construction and applied again by
     * chartDataSet and chartDataSet1.
     */
    private int mInnerBgColorId = R.color.white_color;

    public PieChart02View(Context context) {
        super(context);
        initView(context);
    }

    public PieChart02View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PieChart02View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Called from each constructor, so setup happens once and before any data arrives. mContext
     * must be set before chartRender, because chartRender resolves the inner colour through it.
     */
    private void initView(Context context) {
        mContext = context;
        chartRender();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The chart draws across the full view size, so its range is refreshed whenever the view
        // is resized.
        super.onSizeChanged(w, h, oldw, oldh);
        //图所占范围大小
        chart.setChartRange(w, h);
    }

    private void chartRender() {
        // Any exception is logged, and the settings after the failing call are then skipped.
        try {
            //标签显示(隐藏，显示在中间，显示在扇区,默认显示)
            chart.setLabelStyle(XEnum.SliceLabelStyle.BROKENLINE);

            chart.getLabelBrokenLine().setLinePointStyle(XEnum.LabelLinePoint.END);
            chart.syncLabelColor();
            chart.syncLabelLineColor();
            chart.syncLabelPointColor();

            //设置绘图区默认缩进px值,留置空간显示标题
            int[] ltrb = new int[4];
            // Left and right get 60dp and top and bottom 20dp, converted to pixels for the screen
            // density, which leaves room around the ring for the broken-line labels.
            ltrb[0] = DensityUtil.dip2px(getContext(), 60);
            ltrb[1] = DensityUtil.dip2px(getContext(), 20);
            ltrb[2] = DensityUtil.dip2px(getContext(), 60);
            ltrb[3] = DensityUtil.dip2px(getContext(), 20);
            chart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);

            //显示渐影
            chart.showGradient();

            //必须关闭背景
            chart.setApplyBackgroundColor(false);
            //第一个圆的圆心圆   白色背景颜色的圆
            chart.getInnerPaint().setColor(ContextCompat.getColor(mContext, mInnerBgColorId));
            PlotLegend legend = chart.getPlotLegend();
            legend.hide();
            legend.hideBorder();
            legend.hideBox();
            legend.hideBackground();
            //隐藏图例
            chart.getPlotLegend().hide();

            //不使用图表拖动或移动效果
            chart.disablePanMode();
            // Click listening must be on for getPositionRecord in triggerClick to return slices;
            // chartAnimation activates it again once the ring is complete.
            chart.saveLabelsPosition(XEnum.LabelSaveType.NONE);

            //激活点击监听
            chart.ActiveListenItemClick();

            // 圆心圆图
            //---图的图内半径大小---
            //percent值(为0表示不显示内半径,值范围0~1)
            chart.showClikedFocus();
            // 0.7 of the radius is left hollow here; chartDataSet and chartDataSet1 replace this
            // with their own innerRadius argument.
            chart.setInnerRadius(0.7f);

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 隐藏标线
     */
    public void hideLines() {
        // Switches the chart-wide labels off and drops the end points of their lines.
        chart.setLabelStyle(XEnum.SliceLabelStyle.HIDE);
        chart.getLabelBrokenLine().setLinePointStyle(XEnum.LabelLinePoint.NONE);
    }

    /**
     * 设置图标题
     *
     * @param title 要显示的标题
     */
    public void setChartTitle(String title) {
        chart.setCenterText(title);
    }

    /**
     * 设置图数据
     *
     * @param datas          图数据
     * @param innerBgColorId 内圆背景颜色id
     * @param innerRadius    内半径
     */
    public void chartDataSet(List<EnergySituatInfo> datas, int innerBgColorId, float innerRadius) {
        // The colour id is stored and applied at once, so the inner circle changes before the new
        // data is animated.
        mInnerBgColorId = innerBgColorId;
        chart.getInnerPaint().setColor(ContextCompat.getColor(mContext, mInnerBgColorId));
        chartData.clear();
        // Each share is value / sum * 100. Example: values 5, 3, 0, 2, 0 give a sum of 10 and
        // slices of 50, 30, 0, 20 and 0.
        float sum = 0f;
        for (EnergySituatInfo data : datas) {
            sum += data.getValue();
        }
        boolean hasValue = false;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getValue() != 0f) {
                hasValue = true;
            }
            if (i == 0) {//数据第一个 必有值  设置标线（数据名称+percent）
                // Only the first slice and the last positive slice get a broken-line label in the
                // deep text colour. The first shows its own getPercent text, the other a formatted
                // percentage. In the example, indices 0 and 3 are labelled and 1, 2 and 4 are
                // drawn without text. Colours are taken by index from
                // Constants.message_pie_colors, so that list needs at least as many entries as
                // datas.
                PieData pieData = new PieData(datas.get(i).getName(), datas.get(i).getName() + "  " + datas.get(i).getPercent(),
                        datas.get(i).getValue() / sum * 100f, Constants.message_pie_colors.get(i));
                pieData.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, ContextCompat.getColor(mContext, R.color.deep_text_color));
                chartData.add(pieData);
            } else {
                //最后一个有值的需要显示标签
                int lastHasDataIndex = 0;
                // Scans from the end down to index 1 for the last positive value. If none is found
                // it stays 0, which never equals i in this branch, so no later slice is labelled.
                for (int j = datas.size() - 1; j > 0; j--) {
                    if (datas.get(j).getValue() > 0) {
                        lastHasDataIndex = j;
                        break;
                    }
                }
                if (i == lastHasDataIndex) {
                    PieData pieData = new PieData(datas.get(i).getName(),
                            datas.get(i).getName() + "  " + CyvoMexUtil.DecimalFormat(datas.get(i).getValue() / sum * 100f) + "%",
                            datas.get(i).getValue() / sum * 100f, Constants.message_pie_colors.get(i));
                    pieData.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, ContextCompat.getColor(mContext, R.color.deep_text_color));
                    chartData.add(pieData);
                } else {
                    PieData pieData = new PieData("", "",
                            datas.get(i).getValue() / sum * 100f, Constants.message_pie_colors.get(i));
                    chartData.add(pieData);
                }
            }
        }
        //数据全部都为空（空数据显示用）
        if (!hasValue) {
            // When no value is non-zero, including an empty list, every slice is discarded and one
            // grey slice of 100 fills the ring. This also keeps the NaN shares that a zero sum
            // produces off the chart.
            chartData.clear();
            chartData.add(new PieData("", "",
                    100f, ContextCompat.getColor(mContext, R.color.light_grey_text_color)));
        }
        // Start angle and radius are reapplied on every data call, before the animation begins.
        chart.setInitialAngle(270f);
        //内半径
        chart.setInnerRadius(innerRadius);
        //绑定触摸事件
        bindTouch(this, chart);
        // Each call starts a new animation thread; run sets the data source and sweeps the ring.
        new Thread(this).start();
    }

    /**
     * 设置图数据
     *
     * @param datas          图数据
     * @param innerBgColorId 内圆背景颜色id
     * @param innerRadius    内半径
     */
    public void chartDataSet1(List<SubStructInfo> datas, int innerBgColorId, float innerRadius) {
        // Takes the same steps as chartDataSet for SubStructInfo items, using getVal and
        // getPercentage. Labels, colours and the empty case are chosen the same way.
        mInnerBgColorId = innerBgColorId;
        chart.getInnerPaint().setColor(ContextCompat.getColor(mContext, mInnerBgColorId));
        chartData.clear();
        float sum = 0f;
        for (SubStructInfo data : datas) {
            sum += data.getVal();
        }
        boolean hasValue = false;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getVal() != 0) {
                hasValue = true;
            }
            if (i == 0) {//数据第一个 必有值  设置标线（数据名称+percent）
                PieData pieData = new PieData(datas.get(i).getName(), datas.get(i).getName() + "  " + datas.get(i).getPercentage(),
                        datas.get(i).getVal() / sum * 100f, Constants.message_pie_colors.get(i));
                pieData.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, ContextCompat.getColor(mContext, R.color.deep_text_color));
                chartData.add(pieData);
            } else {
                //最后一个有值的需要显示标签
                int lastHasDataIndex = 0;
                // As in chartDataSet, if no entry after index 0 is positive, lastHasDataIndex
                // stays 0 and no later slice is labelled.
                for (int j = datas.size() - 1; j > 0; j--) {
                    if (datas.get(j).getVal() > 0) {
                        lastHasDataIndex = j;
                        break;
                    }
                }
                if (i == lastHasDataIndex) {
                    PieData pieData = new PieData(datas.get(i).getName(),
                            datas.get(i).getName() + "  " + CyvoMexUtil.DecimalFormat(datas.get(i).getVal() / sum * 100f) + "%",
                            datas.get(i).getVal() / sum * 100f, Constants.message_pie_colors.get(i));
                    pieData.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, ContextCompat.getColor(mContext, R.color.deep_text_color));
                    chartData.add(pieData);
                } else {
                    PieData pieData = new PieData("", "",
                            datas.get(i).getVal() / sum * 100f, Constants.message_pie_colors.get(i));
                    chartData.add(pieData);
                }
            }
        }
        //数据全部都为空（空数据显示用）
        if (!hasValue) {
            chartData.clear();
            chartData.add(new PieData("", "",
                    100f, ContextCompat.getColor(mContext, R.color.light_grey_text_color)));
        }
        chart.setInitialAngle(270f);
        //内半径
        chart.setInnerRadius(innerRadius);
        //绑定触摸事件
        bindTouch(this, chart);
        new Thread(this).start();
    }

    @Override
    public void render(Canvas canvas) {
        try {
            // Called for each draw; exceptions from the chart are logged so that one bad frame
            // does not crash the view.
            chart.render(canvas);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the view receiving the gesture up to ACTION_UP, where the tap is
        // handled; down and move events only reach the super class.
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            triggerClick(event.getX(), event.getY());
        }
        return true;
    }

    private void triggerClick(float x, float y) {
        // Taps are ignored while click listening is off and when the point hits no slice.
        if (!chart.getListenItemClickStatus()) return;
        ArcPosition record = chart.getPositionRecord(x, y);
        if (null == record) return;

        PieData cData = chartData.get(record.getDataID());

        boolean isInvalidate = true;
        // Selects the tapped slice, deselects the others and then redraws. Tapping a slice that is
        // already selected stops the loop and skips the redraw.
        for (int i = 0; i < chartData.size(); i++) {
            PieData pData = chartData.get(i);
            if (i == record.getDataID()) {
                if (pData.getSelected()) {
                    isInvalidate = false;
                    break;
                } else {
                    pData.setSelected(true);
                }
            } else {
                pData.setSelected(false);
            }

        }
        if (isInvalidate) this.invalidate();
    }

    @Override
    public void run() {
        // Runs on the thread started by the data setters; an exception interrupts that thread.
        try {
            chartAnimation();
        } catch (Exception e) {
            Thread.currentThread().interrupt();
        }
    }

    private void chartAnimation() {
        try {
            //使用数据刷新
            chart.setDataSource(chartData);
            // Steps 1 to 34 grow the drawn angle by 10 degrees every 40 ms (10, 20 … 340), and
            // step 35 sets the full 360, so the sweep takes about 1.4 s. postInvalidate is used
            // because this runs off the UI thread.
            for (int i = 1; i < 36; i++) {
                Thread.sleep(40);
                chart.setTotalAngle(i * 10);
                if (35 == i) {
                    chart.setTotalAngle(360f);
                    chart.ActiveListenItemClick(); //激活chart.setTotalAngle函数相应点击坐标数据，否则旋转后，无法获得正确的点击坐标位置
                }
                this.postInvalidate();
            }
        } catch (Exception e) {
            Thread.currentThread().interrupt();
        }
    }

}
