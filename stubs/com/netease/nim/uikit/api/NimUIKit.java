package com.netease.nim.uikit.api;

import android.content.Context;
import android.util.Log;

/** Stand-in for the IM UI kit (not served): it logs what it is handed and the chat it would open. */
public class NimUIKit {

    public interface LocationProvider {
        interface Callback {
            void onSuccess(double longitude, double latitude);

            void onFailed();
        }

        void requestLocation(Context context, Callback callback);
    }

    public static void init(Context context) {
        Log.i("NimUIKit", "init");
    }

    public static void setLocationProvider(LocationProvider provider) {
        Log.i("NimUIKit", "location provider " + provider.getClass().getName());
    }

    public static void startP2PSession(Context context, String account) {
        Log.i("NimUIKit", "P2P session " + account);
    }
}
