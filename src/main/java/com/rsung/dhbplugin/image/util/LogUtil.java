package com.rsung.dhbplugin.image.util;

import android.util.Log;

public class LogUtil {

    /** Release builds turn it off at start. */
    public static boolean debug = true;

    /**
     * Nothing is logged while debug is false, but callers still build the message string.
     */
    public static void log(String msg) {
        if (debug) {
            Log.d("LogUtil", msg);
        }
    }
}
