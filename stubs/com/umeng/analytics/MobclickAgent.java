package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for Umeng's statistics: it logs each page's start and end. */
public class MobclickAgent {

    public static void onPageStart(String page) {
        Log.i("Umeng", "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i("Umeng", "page end " + page);
    }

    public static void onResume(Context context) {
        Log.i("Umeng", "resume");
    }

    public static void onPause(Context context) {
        Log.i("Umeng", "pause");
    }
}
