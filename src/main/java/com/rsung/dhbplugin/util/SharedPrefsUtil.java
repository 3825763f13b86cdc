/*
 * Keeps strings in the private preferences file named dhb. putString writes to disk asynchronously
 * with apply, yet getString sees the new value at once because the in-memory map is updated first.
 */
package com.rsung.dhbplugin.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("dhb", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** @return the stored value, null when absent */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }
}
