package com.netease.nimlib.sdk.msg.constant;

/** Stand-in: the IM session types. */
public enum SessionTypeEnum {
    P2P
}
