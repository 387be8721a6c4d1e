/*
 * Returns the display width and height in pixels from the resources' display metrics, which
 * reflect the current orientation.
 */
package com.hd.videoplayer.saxvideoplayers.extra;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;

/**
 * Display size in pixels for the current orientation.
 */
public class ScreenResolution {

    public static Pair<Integer, Integer> getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The values swap when the device rotates: 1080 by 1920 in portrait becomes 1920 by 1080
        // in landscape.
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }
}
