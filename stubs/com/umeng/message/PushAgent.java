package com.umeng.message;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

/** Stand-in for Umeng push: with no push server here, registration answers with a token that it makes. */
public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public interface Callback {
        void onSuccess(String deviceToken);
    }

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void register(Callback callback) {
        String deviceToken = UUID.randomUUID().toString();
        Log.i("Umeng", "push registered " + deviceToken);
        callback.onSuccess(deviceToken);
    }

    public void onAppStart() {
        Log.i("Umeng", "push app start");
    }
}
