/*
 * Looks up facts about the running app's own package through the PackageManager and builds the
 * app's folder on external storage from them. Each lookup turns a failed package lookup into a
 * null result instead of an exception. The storage folder method relies on getPackageName, so a
 * null there ends up in the path.
 */
package com.beldaro.alc.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.text.MessageFormat;

public class AppUtil {

    /**
     * Queries the package by the context's own package name with no flags, and returns null if the
     * lookup throws NameNotFoundException.
     */
    public static String getVersionName(Context context) {
        String result = null;
        try {
            PackageInfo pkgInfo = 
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            result = pkgInfo.versionName;
        } catch(PackageManager.NameNotFoundException nnfEx) {
        }
        return result;
    }

    /**
     * Returns the packageName field of the looked-up PackageInfo, or null when the lookup fails.
     */
    public static String getPackageName(Context context) {
        String result = null;
        try {
            PackageInfo pkgInfo = 
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            result = pkgInfo.packageName;
        } catch(PackageManager.NameNotFoundException nnfEx) {
        }
        return result;
    }
    
    public static Drawable getApplicationIcon(Context context) {
        Drawable result = null;
        try {
            result = context.getPackageManager().getApplicationIcon(context.getPackageName());
        } catch(PackageManager.NameNotFoundException nnfEx) {
        }
        return result;
    }
    
    public static File getExternalStorageDirectoryForApp(Context context) {
        // For example, an external path "/mnt/sdcard" and package "com.example.app" give
        // "/mnt/sdcard/Android/data/com.example.app/files".
        String pathPattern = "{0}/Android/data/{1}/files";
        String path = MessageFormat.format(pathPattern, 
                EnvironmentUtil.getExternalStorageAbsolutePath(), 
                AppUtil.getPackageName(context));
        File result = new File(path);
        // The boolean from mkdirs is ignored, so the File is returned whether the folders were
        // just made, already existed or could not be created.
        result.mkdirs();
        return result;
    }

}
