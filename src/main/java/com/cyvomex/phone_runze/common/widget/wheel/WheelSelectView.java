package com.cyvomex.phone_runze.common.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wheel of item views that show their own selected state: no centre lines and no fading.
 */
public class WheelSelectView extends WheelView {

    public WheelSelectView(Context context) {
        super(context);
        mDrawCenterLines = false;
    }

    public WheelSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDrawCenterLines = false;
    }
}
