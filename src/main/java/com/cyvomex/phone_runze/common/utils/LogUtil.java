/*
 * Thin wrappers around logging. The overloads that take a tag pass straight to android.util.Log at
 * the level matching their name, while the single-argument ones log under the fixed tag
 * cyvomex_log through the Log class of com.beltato.core.utils.debug.
 */
package com.cyvomex.phone_runze.common.utils;

import com.beltato.core.utils.debug.Log;

public class LogUtil {
	
	private static final String TAG = "cyvomex_log";
	
	public static void v(String tag, String msg) {
		android.util.Log.v(tag, msg);
	}
	
	/**
	 * Each of the five single-argument methods, i, v, d, e and w, calls Log.i, so all of them log
	 * at that same level whatever their name.
	 */
	public static void i(String msg) {
		Log.i(TAG, msg);
	}
	
	public static void v(String msg) {
		Log.i(TAG, msg);
	}
	
	public static void d(String msg) {
		Log.i(TAG, msg);
	}
	
	public static void e(String msg) {
		Log.i(TAG, msg);
	}
	
	public static void w (String msg) {
		Log.i(TAG, msg);
	}
	
	public static void v(String tag, String msg, Throwable tr) {
		android.util.Log.v(tag, msg, tr);
	}
	
	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
	
	public static void d(String tag, String msg, Throwable tr) {
		android.util.Log.d(tag, msg, tr);
	}
	
	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}
	
	public static void e(String tag, String msg, Throwable tr) {
		android.util.Log.e(tag, msg, tr);
	}
	
	public static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}
	
	public static void i(String tag, String msg, Throwable tr) {
		android.util.Log.i(tag, msg, tr);
	}
	
	
	public static void w (String tag, String msg) {
		android.util.Log.w(tag, msg);
	}
	
	public static void w (String tag, Throwable tr) {
		android.util.Log.w(tag, tr);
	}
	
	public static void w (String tag, String msg, Throwable tr) {
		android.util.Log.w(tag, msg, tr);
	}
}
