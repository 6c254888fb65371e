package com.cyvomex.lib.helper;

import android.app.Activity;

import java.util.Stack;

/**
 * 类说明：activity栈管理，onCreate时加入，onDestroy时移出
 */
public class AppManager {

    private static AppManager instance;
    private Stack<Activity> mActivityStack = new Stack<Activity>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            mActivityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
