package com.umeng.socialize;

import android.util.Log;

/** Stand-in for Umeng share (not served): it logs the keys it is handed. */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
        Log.i("Umeng", "Weixin " + appId);
    }

    public static void setQQZone(String appId, String appKey) {
        Log.i("Umeng", "QQ " + appId);
    }
}
