/*
 * Registers itself with the process lifecycle in its constructor. On each foreground start it
 * shows the ad kept from an earlier start if that ad has finished loading; otherwise it creates a
 * new ad and loads it. An ad requested on one start can therefore only be shown on a later start.
 */
package com.hd.videoplayer.saxvideoplayers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;

/**
 * Watches the process coming to the foreground (AppOpenManager_LifecycleAdapter calls onStart) and
 * shows the app-open ad (Constant.Open_Ad) when one is loaded, else requests one.
 */
public class AppOpenManager implements LifecycleObserver {
    private final AppApplication application;
    /**
     * Null until the first start. A new instance replaces it whenever the current one is not
     * loaded.
     */
    private InterstitialAd appOpenAd;

    public AppOpenManager(AppApplication application) {
        this.application = application;
        // The observer is on the process owner, so onStart fires when the whole app comes to the
        // foreground, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (appOpenAd != null && appOpenAd.isLoaded()) {
            appOpenAd.show();
        } else {
            appOpenAd = new InterstitialAd(application);
            appOpenAd.setAdUnitId(Constant.Open_Ad);
            appOpenAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
