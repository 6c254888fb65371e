/*
 * Keeps three separate lists of activities, main, sub and other, in one process-wide instance so
 * that screens can be closed in groups. A caller registers an activity with the add method for its
 * group and later closes that group with the matching finish method. Every method returns the same
 * instance, so calls can be chained. The finish methods skip references whose activity has already
 * been collected, and they call finish without removing the reference from its list, so a later
 * call reaches the same activity again while it is still reachable.
 */
package com.cyvomex.phone_runze.common.manage;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.LinkedList;

public class ActivityManager {

    // Held weakly, so that an activity destroyed in the usual way is not kept by this singleton.
    private LinkedList<WeakReference<Activity>> activityLinkedList = new LinkedList<>();
    private LinkedList<WeakReference<Activity>> activityOtherList = new LinkedList<>();
    private LinkedList<WeakReference<Activity>> activitySubList = new LinkedList<>();

    private static ActivityManager instance;

    private ActivityManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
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
        activityLinkedList.add(new WeakReference<>(activity));
        return instance;
    }

    /**
     * @describe: 子activity加入活动队列
     */
    public ActivityManager addSubActivity(Activity activity) {
        activitySubList.add(new WeakReference<>(activity));
        return instance;
    }

    /**
     * @describe: 其他activity加入活动队列
     */
    public ActivityManager addOtherActivity(Activity activity) {
        activityOtherList.add(new WeakReference<>(activity));
        return instance;
    }

    /**
     * @describe: 关闭主activity中属于指定类的activity
     */
    public ActivityManager finshActivities(Class<? extends Activity>... cls) {
        for (WeakReference<Activity> reference : activityLinkedList) {
            Activity activity = reference.get();
            // Matching compares the exact runtime class, so an instance of a subclass of a listed
            // class stays open, and calling with no classes finishes nothing.
            if (activity != null && Arrays.asList(cls).contains(activity.getClass())) {
                activity.finish();
            }
        }
        return instance;
    }

    /**
     * @describe: 关闭子activity
     */
    public ActivityManager finshSubActivities() {
        for (WeakReference<Activity> reference : activitySubList) {
            Activity activity = reference.get();
            if (activity != null) {
                activity.finish();
            }
        }
        return instance;
    }

    /**
     * @describe: 关闭其他activity
     */
    public ActivityManager finshOtherActivities() {
        for (WeakReference<Activity> reference : activityOtherList) {
            Activity activity = reference.get();
            if (activity != null) {
                activity.finish();
            }
        }
        return instance;
    }

    /**
     * @describe: 关闭所有主activity
     */
    public ActivityManager finshAllActivities() {
        // Only the main list is walked; activities added as sub or other stay open.
        for (WeakReference<Activity> reference : activityLinkedList) {
            Activity activity = reference.get();
            if (activity != null) {
                activity.finish();
            }
        }
        return instance;
    }
}
