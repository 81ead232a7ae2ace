/*
 * Tells whether a package is installed by asking the PackageManager for its info: a result means
 * yes, and NameNotFoundException means no.
 */
package com.solnera.taoke.taoke.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
