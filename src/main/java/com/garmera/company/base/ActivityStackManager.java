/*
 * Process-wide registry of live activities. One lazily created instance holds them in a stack.
 * BaseActivity adds and removes itself during its lifecycle, and finishActivity both drops an
 * activity from the stack and ends it.
 */
package com.garmera.company.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the activities that are alive (BaseActivity adds itself in onCreate and removes itself in
 * onDestroy).
 */
public class ActivityStackManager {

    /**
     * volatile so that a thread reading the field outside the lock in getInstance sees a fully
     * built instance.
     */
    private static volatile ActivityStackManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops a thread
        // that waited on the lock from creating a second one.
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Removes the activity from the stack and finishes it if it is not finishing already.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        // finish is called at most once, even if the activity was already finishing when this ran.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
