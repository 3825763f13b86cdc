package com.zhy.http.okhttp;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** Stand-in for okhttputils (not served): it keeps one OkHttp client and cancels its calls by tag. */
public class OkHttpUtils {
    private static OkHttpUtils instance;
    private final OkHttpClient client;

    private OkHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpUtils initClient(OkHttpClient client) {
        return instance = new OkHttpUtils(client);
    }

    /**
     * Returns null before initClient in this stub, unlike okhttputils, which builds a default
     * client.
     */
    public static OkHttpUtils getInstance() {
        return instance;
    }

    public void cancelTag(Object tag) {
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
