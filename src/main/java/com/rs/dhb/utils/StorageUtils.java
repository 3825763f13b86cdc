package com.rs.dhb.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

    /** The app's files folder on external storage when mounted, else the internal one. */
    public static String getRootPath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // This can still give null while storage is mounted; that falls back to the internal
            // folder.
            dir = context.getExternalFilesDir(null);
        }
        return (dir == null ? context.getFilesDir() : dir).getAbsolutePath();
    }
}
