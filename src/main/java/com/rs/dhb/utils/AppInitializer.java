package com.rs.dhb.utils;

import android.app.Application;

import com.rsung.dhbplugin.image.util.LogUtil;

/** The start-up step of release builds: LogUtil's output is turned off. */
public class AppInitializer {

    /**
     * Made when the class loads, so getInstance never returns null.
     */
    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        LogUtil.debug = false;
    }
}
