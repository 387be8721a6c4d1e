// Stand-in for the Facebook Audience Network entry point: no ad network to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
