/*
 * Tracks activities in a static stack, newest last, so any code can reach the top activity, finish
 * them all, or end the process. getCurrentActivity logs every tracked class name and returns the
 * last one pushed, turning the exception thrown on an empty stack into null. finishAllActivities
 * repeatedly finishes and removes that top entry until the stack is empty; exitApp finishes each
 * activity without emptying the stack, then kills the process and calls System.exit.
 */
package com.norletor.haowujiayi.core.util;

import android.app.Activity;

import java.util.Stack;

/**
 * @Description: 活动栈
 *
 */
public final class ActivityStack {

    private static Stack<Activity> activityStack = new Stack<>();

    public static Activity getCurrentActivity() {
        try {
            for (Activity activity : activityStack)
                Logger.logError(activity.getClass().getName());
            return activityStack.lastElement();
        } catch (Exception ex) {
            Logger.logError(ex.getMessage());
            return null;
        }
    }

    public static void pushActivity(Activity activity) {
        if (activityStack == null)
            activityStack = new Stack<>();
        activityStack.add(activity);
    }

    public static void finishAllActivities() {
        Activity activity;
        while ((activity = getCurrentActivity()) != null)
            finishActivity(activity);
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            activityStack.remove(activity);
        }
    }

    public static void exitApp() {
        try {
            for (Activity activity : activityStack)
                activity.finish();
        } catch (Exception ex) {
            Logger.logError(ex.getMessage());
        }
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception ex) {
            Logger.logError(ex.getMessage());
        }
        try {
            System.exit(0);
        } catch (Exception ex) {
            Logger.logError(ex.getMessage());
        }
    }
}
