package com.netease.nimlib.sdk.uinfo.model;

/** Stand-in: an IM user. */
public interface UserInfo {
}
