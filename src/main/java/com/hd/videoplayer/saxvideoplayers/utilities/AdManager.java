/*
 * Keeps one shared interstitial ad. getInstance stores the latest Context, createAd loads an ad
 * with that Context, and showad shows the ad by chance if it is loaded. createAd must run before
 * showad, or nothing is shown.
 */
package com.hd.videoplayer.saxvideoplayers.utilities;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hd.videoplayer.saxvideoplayers.R;

import java.util.Random;

public class AdManager {

    private static AdManager singleton = null;
    private static Context context;
    private InterstitialAd interstitialAd;

    /**
     * Each call replaces the static Context, even when the instance already exists, so createAd
     * uses the Context passed last.
     */
    public static AdManager getInstance(Context c) {
        if (singleton == null) {
            singleton = new AdManager();
        }
        context = c;
        return singleton;
    }

    public void createAd() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.intertial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {


            // Loading again on close keeps an ad ready for the next showad call.
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });
    }

    public void showad(int value) {
        // nextInt throws IllegalArgumentException when value is zero or negative.
        int random_no = new Random().nextInt(value);
        // Folding 0 into 1 means two outcomes show the ad: value 4 shows half the time, and value
        // 1 or 2 always shows.
        if(random_no==0){
            random_no=1;
        }
        if (random_no == 1) {
            try {
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }
}
