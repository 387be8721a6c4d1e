/*
 * Static helpers over the same file as Preference, for String, int and boolean values. The writers
 * take an Activity, while the String and int readers accept any Context. Both classes share one
 * file, so a value written through either one is read by the other.
 */
package com.hd.videoplayer.saxvideoplayers.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PrefrenceUtil {
    public static void Savestring(Activity activity, String key, String value) {
        SharedPreferences prefs = activity.getSharedPreferences(Constant.SHARED_PREFRENCE, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(Context ctx, String key) {
        SharedPreferences prefs = ctx.getSharedPreferences(Constant.SHARED_PREFRENCE, Context.MODE_PRIVATE);
        // Missing keys read as "yes", so the same absent key gives a different answer here than
        // through Preference.getSettings.
        return prefs.getString(key, "yes");
    }


    public static int getint(Context ctx, String key) {
        SharedPreferences prefs = ctx.getSharedPreferences(Constant.SHARED_PREFRENCE, Context.MODE_PRIVATE);
        // Missing keys read as 0, matching Preference.getDuration.
        return prefs.getInt(key, 0);
    }

    public static void savint(Activity act, String key, int value) {
        SharedPreferences prefs = act.getSharedPreferences(Constant.SHARED_PREFRENCE, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void saveboolean(Activity act, String key, boolean value) {
        SharedPreferences prefs = act.getSharedPreferences(Constant.SHARED_PREFRENCE, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }


    /**
     * This reader alone requires an Activity, and a missing key reads as false.
     */
    public static boolean getboolean(Activity act, String key) {
        SharedPreferences prefs = act.getSharedPreferences(Constant.SHARED_PREFRENCE, Activity.MODE_PRIVATE);
        return prefs.getBoolean(key, false);

    }
}
