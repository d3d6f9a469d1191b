/*
 * A static facade over one SharedPreferences file named "config" that shares a single Editor.
 * init(Context) must run before any other method, because every method uses prefs or editor. Each
 * put commits on its own.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

    public static SharedPreferences prefs;

    public static SharedPreferences.Editor editor;

    /**
     * Calling it again replaces both fields with a new prefs object and Editor.
     */
    public static void init(Context context) {
        prefs = context.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        editor = prefs.edit();

    }

    public static String getString(String key) {
        // A missing key reads as "".
        return prefs.getString(key, "");
    }

    public static void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * For flags that must read as set until they are explicitly cleared, such as "rebuild".
     */
    public static boolean getBooleanDefaultTrue(String key) {
        return prefs.getBoolean(key, true);
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }




    /**
     * rebuild 标记未设为 false 时清空全部配置，并把标记设为 false
     */
    public static void clearIfRebuild() {
        if (getBooleanDefaultTrue("rebuild")) {
            // SharedPreferences applies clear() before the puts of the same commit, so the new
            // false flag survives the wipe.
            editor.clear();
            editor.putBoolean("rebuild", false);
            editor.commit();
        }
    }

    /**
     * Each put commits separately, so this does one disk write per call.
     */
    public static void clearLoginData() {
        putString("cookie", "");
        putString("lastLoginTime", "");
        putString("other", "");
        putString("BrowseTag", "");
        putString("recommendCode", "");
        putBoolean("isLogin", false);
        putString("userId","");
        putString("lastLoginTime","");

    }


}
