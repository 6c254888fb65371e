/*
 * Called with the old and new index whenever a wheel's current item changes.
 */
package com.cyvomex.phone_runze.common.widget.wheel;

/**
 * 滚轮当前项改变监听
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
