/*
 * Static helpers that read and write int and String values in the private preferences file named
 * by Constant.SHARED_PREFRENCE. The file is looked up again on every call.
 */
package com.hd.videoplayer.saxvideoplayers.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {

    public static void saveDuration(Context ctx, String key, int value) {
        SharedPreferences prefs = ctx.getSharedPreferences(Constant.SHARED_PREFRENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // apply writes to disk in the background, but a later get in the same process sees the new
        // value at once.
        editor.apply();
    }

    public static int getDuration(Context ctx, String key) {
        SharedPreferences prefs = ctx.getSharedPreferences(Constant.SHARED_PREFRENCE, Context.MODE_PRIVATE);
        // An absent key reads as 0.
        return prefs.getInt(key, 0);
    }

    public static void saveSettings(Context ctx, String key, String value) {
        SharedPreferences prefs = ctx.getSharedPreferences(Constant.SHARED_PREFRENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getSettings(Context ctx, String key) {
        SharedPreferences prefs = ctx.getSharedPreferences(Constant.SHARED_PREFRENCE, Context.MODE_PRIVATE);
        // An absent key reads as "0", while PrefrenceUtil.getString returns "yes" for the same
        // absent key in the same file.
        return prefs.getString(key, "0");
    }

}
