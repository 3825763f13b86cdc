/*
 * One static Stack holds the open activities: add pushes onto the top, and remove deletes the
 * first equal entry wherever it is.
 */
package com.rsung.dhbplugin.util;

import android.app.Activity;

import java.util.Stack;

/** The stack of open screens. */
public class ActivityStack {

    public static final Stack<Activity> activities = new Stack<>();

    public static void add(Activity activity) {
        activities.push(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }
}
