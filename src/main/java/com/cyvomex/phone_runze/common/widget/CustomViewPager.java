/*
 * Pages by drag only while a flag allows it; when it is off, the pager neither intercepts nor
 * handles touches.
 */
package com.cyvomex.phone_runze.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off (pages then change only through setCurrentItem).
 */
public class CustomViewPager extends ViewPager {

    /**
     * 是否可以滑动
     */
    private boolean mIsCanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean isCanScroll) {
        mIsCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while scrolling is off the superclass never sees the event, no
        // drag starts and the children get the touches.
        return mIsCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while off also declines the gesture, so the parent view may handle it.
        return mIsCanScroll && super.onTouchEvent(ev);
    }
}
