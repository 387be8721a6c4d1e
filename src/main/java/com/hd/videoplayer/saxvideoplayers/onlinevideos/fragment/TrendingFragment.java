/*
 * Changes only type, in the no-argument constructor; the other constructor calls it first, so
 * recreation by the framework keeps the same list.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos.fragment;

import android.app.Activity;

/**
 * The video list of HomeFragment, most liked first.
 */
public class TrendingFragment extends HomeFragment {

    public TrendingFragment() {
        type = "trending";
    }

    public TrendingFragment(Activity activity) {
        this();
        this.activity = activity;
    }
}
