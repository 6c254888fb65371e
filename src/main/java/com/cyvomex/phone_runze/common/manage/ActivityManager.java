package com.cyvomex.phone_runze.common.manage;

import android.app.Activity;

import java.util.Arrays;
import java.util.LinkedList;

public class ActivityManager {

    private LinkedList<Activity> activityLinkedList = new LinkedList<>();
    private LinkedList<Activity> activityOtherList = new LinkedList<>();
    private LinkedList<Activity> activitySubList = new LinkedList<>();

    private static ActivityManager instance;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }

        return instance;
    }

    /**
     * @describe: 主activity加入活动队列
     */
    public ActivityManager addActivity(Activity activity) {
        activityLinkedList.add(activity);
        return instance;
    }

    /**
     * @describe: 子activity加入活动队列
     */
    public ActivityManager addSubActivity(Activity activity) {
        activitySubList.add(activity);
        return instance;
    }

    /**
     * @describe: 其他activity加入活动队列
     */
    public ActivityManager addOtherActivity(Activity activity) {
        activityOtherList.add(activity);
        return instance;
    }

    /**
     * @describe: 关闭主activity中属于指定类的activity
     */
    public ActivityManager finshActivities(Class<? extends Activity>... cls) {
        for (Activity activity : activityLinkedList) {
            if (Arrays.asList(cls).contains(activity.getClass())) {
                activity.finish();
            }
        }
        return instance;
    }

    /**
     * @describe: 关闭子activity
     */
    public ActivityManager finshSubActivities() {
        for (Activity activity : activitySubList) {
            activity.finish();
        }
        return instance;
    }

    /**
     * @describe: 关闭其他activity
     */
    public ActivityManager finshOtherActivities() {
        for (Activity activity : activityOtherList) {
            activity.finish();
        }
        return instance;
    }

    /**
     * @describe: 关闭所有主activity
     */
    public ActivityManager finshAllActivities() {
        for (Activity activity : activityLinkedList) {
            activity.finish();
        }
        return instance;
    }
}
