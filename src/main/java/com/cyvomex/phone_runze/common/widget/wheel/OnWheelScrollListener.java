/*
 * Called when a wheel's drag, tap or fling scroll begins and once it settles.
 */
package com.cyvomex.phone_runze.common.widget.wheel;

/**
 * 滚轮滚动开始、结束监听
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
