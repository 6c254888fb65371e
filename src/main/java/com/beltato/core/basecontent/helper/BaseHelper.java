/*
 * Declares a helper contract for adding and removing Android Handlers and HttpInfo entries, plus
 * setup, closing of HTTP work and clearing of pending handler callbacks.
 */
package com.beltato.core.basecontent.helper;

import android.os.Handler;

public interface BaseHelper {

	public void removeHandler(Handler mHandler);

	public void addHandler(Handler mHandler);

	public void addHttp(HttpInfo httpInfo);

	public void removeHttp(HttpInfo httpInfo);

	public void init();

	public void closeHttp();

	public void removeCallbacksAndMessages();

}
