/*
 * Draws a horizontal progress line centred vertically in the view. It first paints a full-width
 * track in the background colour, then paints a progress-colour segment from the left edge whose
 * length is progressVal/max of the width. Both use one Paint with a 3dp stroke. setProgress
 * triggers a redraw, while setMax and setProgressColor only take effect on the next draw.
 */
package com.beltato.core.view.horizontalScrollView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.ResourceUtil;
import com.beltato.core.utils.ScreenUtil;

/**
 * 水平ProgressBar控件
 */
public class CommonHorizontalProgressBar extends View{
    // 画笔
    private Paint paint = new Paint();
    private int max = 100;
    private int progressVal;
    private int progressColor;
    private int backgroundColor;

    public CommonHorizontalProgressBar(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
        initHorizontal(context);
    }
    public CommonHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHorizontal(context);
    }
    public CommonHorizontalProgressBar(Context context) {
        super(context);
        initHorizontal(context);
    }
    public void setMax(int max) {
        this.max = max;
    }
    public void setProgress(int val) {
        this.progressVal = val;
        // 刷新控件
        invalidate();
    }
    public void setProgressColor(int color){
        progressColor=color;
    }
    private void initHorizontal(Context context){
        paint.setStrokeWidth(ScreenUtil.dip2px(context, 3.0f));
        // Both colours are resolved by resource name at construction.
        backgroundColor = context.getResources().getColor(ResourceUtil.getIdByName(context, "color", "common_divider_color"));
        progressColor = context.getResources().getColor(ResourceUtil.getIdByName(context, "color", "common_orange_dark"));
    }
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(backgroundColor);
        canvas.drawLine(0.0f, getHeight()/2, getWidth(), getHeight()/2, paint);

        paint.setColor(progressColor);
        // width*progressVal is an int product before the float scaling. For example, width 300,
        // progress 40 and max 100 give 300*40*1.0/100 = 120 px.
        canvas.drawLine(0.0f, getHeight()/2, getWidth()*progressVal*1.0f/max, getHeight()/2, paint);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 宽度
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 高度
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        // An unspecified width falls back to 200dp; AT_MOST and EXACTLY use the given size.
        if(widthMode == MeasureSpec.UNSPECIFIED){
            width=ScreenUtil.dip2px(getContext(), 200.0f);
        }else{
            width=widthSize;
        }
        // Any height mode other than EXACTLY, wrap_content included, yields 4dp.
        if(heightMode != MeasureSpec.EXACTLY){
            height=ScreenUtil.dip2px(getContext(), 4.0f);
        }else{
            height=heightSize;
        }
        setMeasuredDimension(width, height);
    }

}
