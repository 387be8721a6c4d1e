/*
 * adclass replaces the shared static ad with a new one for the given context and starts loading
 * it. Readers of the field always get the ad from the latest call.
 */
package com.hd.videoplayer.saxvideoplayers;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;

/**
 * Holds the Facebook interstitial that SplashActivity loads with the id from the ad config.
 */
public class InterstitialAdclass {
    public static InterstitialAd interstitialAd;

    public static void adclass(Context context) {
        interstitialAd = new InterstitialAd(context, Constant.Facebook_Int);
        interstitialAd.loadAd();
    }
}
