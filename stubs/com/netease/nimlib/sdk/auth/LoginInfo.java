package com.netease.nimlib.sdk.auth;

/** Stand-in: an IM account and its token. */
public class LoginInfo {
    public final String account;
    public final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }
}
