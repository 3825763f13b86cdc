package com.rs.dhb.base.app;

import android.content.Context;

/** The host's part: a device gives nativeLibraryDir, which Fresco's SoLoader needs; Robolectric leaves it null. */
public class TestDhbTinkerApplication extends DhbTinkerApplication {

    @Override
    protected void attachBaseContext(Context base) {
        // Set before super, so the value is in place before the app's start code runs.
        base.getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        super.attachBaseContext(base);
    }
}
