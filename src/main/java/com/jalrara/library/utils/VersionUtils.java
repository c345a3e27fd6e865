package com.jalrara.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the installed app's version.
 */
public class VersionUtils {

    /**
     * The versionName of the manifest, or "" when the package can't be read or has none.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
