/*
 * Declares a single permission-name constant, nested inside a message-permissions holder class.
 */
package com.rs.dhb;

public final class AppPermissions {
  public static final class MessagePermissions {
    public static final String RECEIVE_MSG_PERMISSION = "com.rs.zhenhuimai.shop.permission.RECEIVE_MSG";
  }
}
