/*
 * At preInit, passes Umeng the app key resource and a fixed channel name. init registers for push
 * and saves the returned device token under device_token through SharedPrefsUtil, overwriting any
 * earlier token.
 */
package com.rs.dhb.push;

import android.content.Context;

import com.rs.dhb.R;
import com.rsung.dhbplugin.util.SharedPrefsUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

public class PushInitializer {

    public static void preInit(Context context) {
        UMConfigure.preInit(context, context.getString(R.string.aapikey), "DHB_NEW_SDK");
    }

    /** 注册推送: the device token is kept as device_token. */
    public static void init(Context context) {
        PushAgent.getInstance(context).register(deviceToken ->
                SharedPrefsUtil.putString(context, "device_token", deviceToken));
    }
}
