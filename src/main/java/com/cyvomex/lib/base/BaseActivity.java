/*
 * Activity base that registers itself with the shared AppManager in onCreate and hands itself to
 * AppManager.finishActivity in onDestroy. A HandlerManager collects handlers added by subclasses
 * so their queued work can be cleared on destroy. init runs from the constructor, so both managers
 * exist before onCreate.
 */
package com.cyvomex.lib.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.beltato.core.basecontent.helper.AppManager;
import com.cyvomex.lib.helper.BaseHelper;
import com.beltato.core.basecontent.helper.HandlerManager;

/**
 * @Description: 基类baseActivity
 */
public abstract class BaseActivity  extends AppCompatActivity implements BaseHelper {

    private HandlerManager mHandlerManager;
    private AppManager mActivityManager;

    public BaseActivity() {
        init(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityManager.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the registered handlers' queued callbacks and messages before the activity is
        // handed to AppManager.
        removeCallbacksAndMessages();
        mActivityManager.finishActivity(this);
    }

    @Override
    public void init(Context context) {
        mHandlerManager = new HandlerManager();
        mActivityManager = AppManager.getAppManager();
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
