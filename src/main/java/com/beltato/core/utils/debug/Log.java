/*
 * Wraps android.util.Log so info and debug lines are written only in debug builds.
 */
package com.beltato.core.utils.debug;

import com.beltato.core.BuildConfig;

/**
 * 类说明：调试日志，只在DEBUG时输出
 */
public class Log {

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            // String.valueOf turns a null msg into the text "null".
            android.util.Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }
}
