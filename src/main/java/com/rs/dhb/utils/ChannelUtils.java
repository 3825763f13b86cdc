package com.rs.dhb.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.rs.dhb.base.app.AppState;

public class ChannelUtils {

    /** The name of the process this code runs in, null when not found. */
    public static String getProcessName() {
        // AppState.application must be set before this is called, or this throws
        // NullPointerException.
        ActivityManager manager = (ActivityManager) AppState.application.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            // Matched by pid, so each process of the app gets its own name.
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
