/*
 * Fragment base that owns a HandlerManager and an HttpManager. It creates both when attached and,
 * on destroy, closes tracked HTTP requests before dropping pending handler messages. Subclasses
 * register handlers and requests through the BaseHelper methods, which need the managers, so those
 * calls must come after onAttach.
 */
package com.beltato.core.basecontent.base;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.beltato.core.basecontent.helper.BaseHelper;
import com.beltato.core.basecontent.helper.HandlerManager;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.basecontent.helper.HttpManager;

/**
 * 类说明：基础fragment，管理handler和网络请求，销毁时释放
 */
public class BaseFragment extends Fragment implements BaseHelper {
    private HandlerManager mHandlerManager;
    private HttpManager mHttpHandlerManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each attach builds fresh managers, so anything registered before a re-attach is no
        // longer tracked.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeHttp();
        removeCallbacksAndMessages();
    }

    @Override
    public void init() {
        mHandlerManager = new HandlerManager();
        mHttpHandlerManager = new HttpManager();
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
        // Null when the fragment was destroyed without being attached.
        if (mHandlerManager != null)
            mHandlerManager.removeCallbacksAndMessages();
    }

    @Override
    public void addHttp(HttpInfo httpInfo) {
        // The manager is null before onAttach, so registering a request earlier throws.
        mHttpHandlerManager.addHttpHandler(httpInfo);
    }

    @Override
    public void removeHttp(HttpInfo httpInfo) {
        mHttpHandlerManager.removeHandler(httpInfo);
    }

    @Override
    public void closeHttp() {
        if (mHttpHandlerManager != null)
            mHttpHandlerManager.close();
    }
}
