package com.rs.dhb.config;

import com.rs.dhb.BuildConfig;

public class C {

    /** Whether this build is the one made for that id. */
    public static boolean needExtraDeal(String id) {
        // A null id gives false; the match is case-sensitive.
        return BuildConfig.FLAVOR.equals(id);
    }
}
