package com.netease.nimlib.sdk;

/** Stand-in: the extra under which a tapped IM notification carries its messages. */
public class NimIntent {
    public static final String EXTRA_NOTIFY_CONTENT = "NOTIFY_CONTENT";
}
