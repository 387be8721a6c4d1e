// Stand-in for the Facebook Audience Network interstitial: never has an ad to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    // No ad is ever available, so loading leaves it unloaded.
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    // Returns whether an ad was shown: never, as none is loaded.
    public boolean show() {
        return false;
    }
}
