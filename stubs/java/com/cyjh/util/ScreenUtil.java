// Stand-in for com.cyjh.util.ScreenUtil: dp/px conversion and screen size in pixels.
package com.cyjh.util;

import android.content.Context;

public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getCurrentScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getCurrentScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
