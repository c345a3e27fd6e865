package com.jalrara.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so that a flow can close them together. addActivity registers every
 * screen (BaseActivity does it in onCreate and removes it in onDestroy); addOtherActivity
 * registers the screens of one flow, which finishOther closes when that flow completes.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();
    private static final List<Activity> otherActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        otherActivities.remove(activity);
    }

    /**
     * Finishes every registered activity.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public static void addOtherActivity(Activity activity) {
        if (!otherActivities.contains(activity)) {
            otherActivities.add(activity);
        }
    }

    /**
     * Finishes the activities registered with addOtherActivity.
     */
    public static void finishOther() {
        for (Activity activity : new ArrayList<>(otherActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        otherActivities.clear();
    }
}
