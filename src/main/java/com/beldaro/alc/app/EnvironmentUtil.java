package com.beldaro.alc.app;

import android.os.Environment;

public class EnvironmentUtil {

    /**
     * Example: "/sdcard" for a device whose shared storage is mounted there.
     */
    public static String getExternalStorageAbsolutePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

}
