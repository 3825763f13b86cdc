package com.netease.nimlib.sdk;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.sdk.auth.LoginInfo;

/** Stand-in for the IM SDK (its service can't be had here): it logs what it is handed. */
public class NIMClient {

    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        Log.i("NIM", "init " + (loginInfo == null ? "without auto-login" : "auto-login " + loginInfo.account)
                + ", storage " + options.sdkStorageRootPath);
    }
}
