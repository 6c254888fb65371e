/*
 * Draws a circular progress dial: a fixed ring and, once setReferValue has been called, a white
 * arc that grows clockwise from 12 o'clock with an indicator icon at its tip. setReferValue starts
 * a worker thread that advances the shared angle and value every 100 ms under animationLock,
 * reports them to a RotateListener and posts a redraw. onDraw reads the angle on the UI thread.
 * Each new call bumps animationId, so any earlier thread stops at its next check. onMeasure must
 * run before onDraw, because it sets the centre and radius.
 */
package com.cyvomex.phone_runze.check2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyvomex.phone_runze.R;

/**
 * 检测进度环形控件
 */

public class DetectProgressBar extends FrameLayout {



    /**
     * 控件尺寸由{@link #onMeasure(int, int)}测量
     **/
    private int width;
    private int height;
    /**
     * 圆心的x,y 坐标
     **/
    private int CENTER_X;
    private int CENTER_Y;
    /**
     * 空白处扇形所需要的画笔
     **/
    private Paint paintGap1 = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 中间圆环的画笔 *
     **/
    private Paint paintMiddleCircle = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 进度盘背景画笔 *
     **/
    private Paint paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 中间纯色动态变化的弧形所需要的画笔 **/
    private Paint paintMiddleArc = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 指示图标 *
     **/
    private Bitmap bitmapLocation;
    private int bitmapWidth;
    private int bitmapHeight;

    private Paint paintBitmap = new Paint(Paint.ANTI_ALIAS_FLAG);


    /** 扇形旋转的角度 **/
    private float totalRotateAngle = 0;
    /**
     * The worker thread advances these and onDraw reads them; currentRotateAngle is the arc sweep
     * in degrees, and currentValue is the count passed to the listener.
     */
    private float currentRotateAngle = 0;
    private float currentValue = 0;
    private float rotateAngle = 0;

    private boolean  isSetReferValue = false;//是否设置参考值，如果设置则绘制进度弧，否则不绘制

    /** Guards the animation fields; animationId identifies the latest animation thread. */
    private final Object animationLock = new Object();
    private int animationId = 0;



    /*******************************************************************
     * init
     *****************************************************************/


    public DetectProgressBar(Context context) {
        super(context);
        init();
    }

    public DetectProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public DetectProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 自定义view的构造方法调用，用于画笔，bitmap等初始化
     */
    private void init() {

        // 画笔颜色
        paintGap1.setColor(Color.parseColor("#23272A"));
        paintGap1.setStrokeWidth(2);

        // 中间圆环 *
        paintMiddleCircle.setColor(getResources().getColor(R.color.circle_default_color));
        paintMiddleCircle.setStrokeWidth(4);
        paintMiddleCircle.setStyle(Paint.Style.STROKE);

        // 背景 *
        paintBg.setColor(Color.parseColor("#242729"));

        // 中间纯色动态变化的弧形所需要的画笔
        paintMiddleArc.setColor(getResources().getColor(R.color.white_color));
        paintMiddleArc.setStrokeWidth(6);
        paintMiddleArc.setStyle(Paint.Style.STROKE);


        // Decoded once at construction. Its width and height are cached because onDraw offsets the
        // icon by half of each to centre it.
        bitmapLocation = BitmapFactory.decodeResource(getResources(),R.mipmap.icon_indicator);
        bitmapWidth = bitmapLocation.getWidth();
        bitmapHeight = bitmapLocation.getHeight();
    }

    /**
     * 测量控件的大小 *
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only the spec sizes are used, whatever the mode, so wrap_content gets the full size the
        // parent offers.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        //圆心坐标
        CENTER_X = CENTER_Y = width / 2;

        setMeasuredDimension(width, height);
    }

    /**
     * 更新画布 *
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));//抗锯齿
        canvas.save();
        canvas.translate(CENTER_X, CENTER_X);// 将坐标原点移到圆心
        canvas.rotate(150);
        canvas.restore();


        //画中间圆环
        canvas.save();
        canvas.translate(CENTER_X, CENTER_X);// 将坐标原点移到圆心
        // The ring's radius is half the width minus 20 px, and drawing translates by CENTER_X on
        // both axes. A 300 px wide view therefore gets a 130 px ring centred at (150, 150),
        // whatever its height.
        canvas.drawCircle(0, 0, CENTER_X - 20, paintMiddleCircle);
        canvas.restore();



        //绘制进度弧和中间指示图标
        if(isSetReferValue) {
            float radius = CENTER_X - 20;
            canvas.save();
            canvas.translate(CENTER_X, CENTER_X);// 将坐标原点移到圆心
            RectF circle = new RectF(-radius, -radius, radius, radius);
            // A start of -90 degrees is the top, and the sweep runs clockwise by
            // currentRotateAngle, so a sweep of 90 ends at the right.
            canvas.drawArc(circle, -90, currentRotateAngle, false, paintMiddleArc);
            //绘制中间指示图标
            canvas.rotate(currentRotateAngle + 90);
            Matrix matrix = new Matrix();
            // Shifts the bitmap back by half its width and height so its centre, not its corner,
            // sits on that point.
            matrix.preTranslate(circle.left - bitmapWidth*1/2, -bitmapHeight/2);
            canvas.drawBitmap(bitmapLocation, matrix, paintBitmap);
            canvas.restore();
        }

        super.onDraw(canvas);
    }


    /** 设置总扇形度数,即度量 */
    public void setReferValue(final int  referValue, final RotateListener rotateListener) {
        // Once a reference value has been set, the arc and icon are drawn.
        isSetReferValue = true;
        final int id;
        synchronized (animationLock) {
            // Claiming a new id under the lock makes any older animation still running return
            // before it touches the reset fields.
            id = ++animationId;
            totalRotateAngle = referValue;
            // Nine degrees and one value unit are added per 100 ms step.
            rotateAngle = 9;
            currentRotateAngle = 0;
            currentValue = 0;
        }

        // The worker thread calls the listener, so a listener that changes views must hand that
        // work to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isRunning = true;

                while (isRunning) {
                    synchronized (animationLock) {
                        if (id != animationId) {
                            return;
                        }
                        currentRotateAngle += rotateAngle;
                        currentValue++;
                        if (currentRotateAngle >= totalRotateAngle) {
                            currentRotateAngle = totalRotateAngle;
                        }
                        if(currentValue>=referValue)
                        {
                            currentValue = referValue;
                        }
                        // The loop ends only when both the angle and the value have reached their
                        // caps. With referValue 90, the angle caps after 10 steps but the value
                        // needs 90, so the thread runs about 9 s and reports every step.
                        if (currentRotateAngle >= totalRotateAngle&&currentValue >= referValue) {
                            isRunning = false;
                        }
                        if (rotateListener != null) {
                            rotateListener.rotate(currentRotateAngle, currentValue);
                        }
                    }
                    // postInvalidate is used because invalidate may only be called on the UI
                    // thread.
                    postInvalidate();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Receives the current sweep in degrees and the current step count, each at most referValue.
     */
    public interface RotateListener {
        void rotate(float degree, float value);
    }



}
