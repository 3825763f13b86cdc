/*
 * Each getter reads a string resource through DhbApplication.getInstance(), so that instance must
 * be set before any getter is called.
 */
package com.rs.dhb.config;

import com.rs.dhb.R;
import com.rs.dhb.base.app.DhbApplication;

/** This build's WeChat and QQ app id and secret. */
public class ShareConfig {

    private static String get(int id) {
        return DhbApplication.getInstance().getString(id);
    }

    public static String getWXAppID() {
        return get(R.string.wx_app_id);
    }

    public static String getWXAppSecret() {
        return get(R.string.wx_app_secret);
    }

    public static String getQQAppID() {
        return get(R.string.qq_app_id);
    }

    public static String getQQAppSecret() {
        return get(R.string.qq_app_secret);
    }
}
