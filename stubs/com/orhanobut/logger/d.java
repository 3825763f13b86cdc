package com.orhanobut.logger;

/** Stand-in: the logger's debug flag (the served logger has no such class), false as BuildConfig.DEBUG. */
public class d {
    public static boolean a = false;
}
