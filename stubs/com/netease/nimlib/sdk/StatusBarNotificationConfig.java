package com.netease.nimlib.sdk;

/** Stand-in: the IM SDK's notification settings. */
public class StatusBarNotificationConfig {
    public Class<?> notificationEntrance;
    public int notificationSmallIconId;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public boolean ring;
    public boolean vibrate;
}
