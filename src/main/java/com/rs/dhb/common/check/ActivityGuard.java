package com.rs.dhb.common.check;

import android.app.Activity;

import com.rs.dhb.base.app.DhbApplication;

public class ActivityGuard {

    /** Whether the screen can be shown without signing in again: the config from sign-in is loaded. */
    public static boolean canEnter(Activity activity) {
        return DhbApplication.config != null;
    }
}
