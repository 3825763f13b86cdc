package com.rs.dhb;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rs.zhenhuimai.shop";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 380;
  public static final String VERSION_NAME = "3.13.1411";
  public static final String DESCRIPTION = "I am the base apk";
  public static final String CHANNEL_ALL = "all";
}
