package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class AppInfoUtils {

    /**
     * The app's version code; 0 when the package is unknown.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 requests no extra package data, since only the version fields are read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * A short app and version text, appended to the User-Agent; empty when the package is unknown.
     */
    public static String getAppInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The text starts with a space so it can be appended straight onto an existing
            // User-Agent, e.g. " pkg/1.2.0(12)".
            return " " + context.getPackageName() + "/" + info.versionName + "(" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The app's version name; empty when the package is unknown. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
