/*
 * Tracks a set of Handlers so an owner can drop all their queued messages and callbacks in one
 * call.
 */
package com.beltato.core.basecontent.helper;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：管理handler，界面关闭时清除其未处理的消息和回调
 */
public class HandlerManager {

    private List<Handler> mHandlers = new ArrayList<Handler>();

    public void addHandler(Handler handler) {
        // Null and already-present handlers are ignored, keeping one entry per handler.
        if (handler != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void removeHandler(Handler handler) {
        mHandlers.remove(handler);
    }

    public void removeCallbacksAndMessages() {
        for (Handler handler : mHandlers) {
            // A null token matches everything queued on that handler; the handlers stay registered
            // afterwards.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
