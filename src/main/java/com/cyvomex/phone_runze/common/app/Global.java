/*
 * Holds the application context in a static field and, when that context is set, initialises push
 * messaging and login state.
 */
package com.cyvomex.phone_runze.common.app;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.cyvomex.phone_runze.login.manager.LoginManager;

/*
 * 类的作用：保存全局的应用程序上下文。
 */
public class Global {


    //应用程序上下文
    private static Context application;

    /**
     * 获取应用程序上下文
     *
     * @return 应用程序上下文
     */
    public static Context getApplication() {
        return application;
    }

    /**
     * 设置应用程序上下文，并初始化推送和登录信息
     *
     * @param context 应用程序上下文
     */
    public static void setApplication(Context context) {

        // A failure in push initialisation is caught and logged, so the context is still stored
        // and login state still initialised.
        try {
            //初始化app极光推送
            JPushInterface.init(context);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // getApplication returns null until this line has run.
        application = context;

        //初始化登录信息
        LoginManager.getInstance().init();
    }

}
