package com.cyvomex.phone_runze.common.app;

import android.app.Application;
import android.os.Handler;

import com.beltato.core.basecontent.helper.BaseHelper;
import com.beltato.core.basecontent.helper.HandlerManager;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.beltato.core.basecontent.helper.HttpManager;

/**
 * The app's Application: stores itself in Global (push and login init) and, as HttpUtil casts the
 * context that HttpMethods hands it to BaseHelper, keeps the requests made on its behalf.
 */
public class CyvoMexApplication extends Application implements BaseHelper {
    private HttpManager mHttpManager;
    private HandlerManager mHandlerManager;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
        Global.setApplication(this);
    }

    @Override
    public void init() {
        mHttpManager = new HttpManager();
        mHandlerManager = new HandlerManager();
    }

    @Override
    public void addHttp(HttpInfo httpInfo) {
        mHttpManager.addHttpHandler(httpInfo);
    }

    @Override
    public void removeHttp(HttpInfo httpInfo) {
        mHttpManager.removeHandler(httpInfo);
    }

    @Override
    public void closeHttp() {
        mHttpManager.close();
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
        mHandlerManager.removeCallbacksAndMessages();
    }
}
