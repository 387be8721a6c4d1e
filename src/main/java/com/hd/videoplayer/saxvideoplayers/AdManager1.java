/*
 * Keeps one process-wide interstitial ad, created with a Context by createAd, that reloads itself
 * each time it is closed. getAd then hands out the same object for the next showing. getAd returns
 * null until createAd has run, and calling createAd again replaces the ad.
 */
package com.hd.videoplayer.saxvideoplayers;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;

public class AdManager1 {

    private static AdManager1 singleton;
    public InterstitialAd interstitialAd;

    public static AdManager1 getInstance() {
      if (singleton == null) {
        singleton = new AdManager1();
      }
      return singleton;
    }


    public void createAd(Context c){
      interstitialAd = new InterstitialAd(c);
      interstitialAd.setAdUnitId( Constant.ADMob_Int);

      interstitialAd.loadAd(new AdRequest.Builder().build());
      interstitialAd.setAdListener(new AdListener() {
        @Override
        public void onAdClosed() {

            // Loading again on close means the next show request finds an ad already loading or
            // loaded.
            interstitialAd.loadAd(new AdRequest.Builder().build());

        }
      });
    }

    public InterstitialAd getAd(){
      return interstitialAd;
    }
}
