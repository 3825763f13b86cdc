package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** Stand-in: an IM message, as a notification carries it. */
public class IMMessage implements Serializable {
    public final String sessionId;
    public final String fromNick;
    public final String content;

    public IMMessage(String sessionId, String fromNick, String content) {
        this.sessionId = sessionId;
        this.fromNick = fromNick;
        this.content = content;
    }
}
