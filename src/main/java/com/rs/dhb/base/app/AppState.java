package com.rs.dhb.base.app;

import android.app.Application;
import android.os.Build;

public class AppState {

    /**
     * ChannelUtils.getProcessName reads this, so it must be set first.
     */
    public static Application application;

    /** 沉浸式状态栏: the translucent status bar exists from API 19. */
    public static boolean supportsImmersive() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
