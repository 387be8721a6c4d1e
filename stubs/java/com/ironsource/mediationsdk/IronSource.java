// Stand-in for the ironSource mediation SDK: never has an interstitial ready.
package com.ironsource.mediationsdk;

public class IronSource {

    public static boolean isInterstitialReady() {
        return false;
    }

    // Nothing is ever ready, so there is nothing to show.
    public static void showInterstitial(String placementName) {
    }
}
