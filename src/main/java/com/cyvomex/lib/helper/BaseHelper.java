/*
 * Contract for components that own handlers: set up, register or unregister handlers, and clear
 * their queued callbacks.
 */
package com.cyvomex.lib.helper;

import android.content.Context;
import android.os.Handler;

public interface BaseHelper {
    void init(Context context);
    void addHandler(Handler handler);
    void removeHandler(Handler handler);
    void removeCallbacksAndMessages();


}
