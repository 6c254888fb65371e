/*
 * Fragment base that keeps a HandlerManager for handlers registered by subclasses and clears their
 * queued work in onDestroy. The manager is created in onAttach, so addHandler and removeHandler
 * need the fragment attached first.
 */
package com.cyvomex.lib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.cyvomex.lib.helper.BaseHelper;
import com.beltato.core.basecontent.helper.HandlerManager;

/**
 * @Description: 基础fragment
 */
public class BaseFragment extends Fragment implements BaseHelper {
    private HandlerManager mHandlerManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        init(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeCallbacksAndMessages();
    }

    @Override
    public void init(Context context) {
        mHandlerManager = new HandlerManager();
    }

    @Override
    public void addHandler(Handler handler) {
        mHandlerManager.addHandler(handler);
    }

    @Override
    public void removeHandler(Handler handler) {
        mHandlerManager.removeHandler(handler);
    }

    @Override
    public void removeCallbacksAndMessages() {
        // The null check covers a fragment destroyed before onAttach created the manager;
        // addHandler and removeHandler have no such check.
        if (mHandlerManager != null)
            mHandlerManager.removeCallbacksAndMessages();
    }
}
