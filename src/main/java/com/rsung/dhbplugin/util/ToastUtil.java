package com.rsung.dhbplugin.util;

import android.content.Context;

public class ToastUtil {

    private static Context context;

    /** Keeps the context that toasts are shown with. */
    public static void init(Context context) {
        // Kept statically, so pass an application context to avoid holding a closed screen.
        ToastUtil.context = context;
    }
}
