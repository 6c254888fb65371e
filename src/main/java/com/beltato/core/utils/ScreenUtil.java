/*
 * Converts dp to pixels and reads the screen width, both from the context's display metrics.
 */
package com.beltato.core.utils;

import android.content.Context;

/**
 * 类说明：屏幕尺寸工具
 */
public class ScreenUtil {

    /**
     * dp转px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results: 15dp at density 1.5 gives 22.5 +
        // 0.5 = 23.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 当前屏幕宽度(px)
     */
    public static int getCurrentScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
