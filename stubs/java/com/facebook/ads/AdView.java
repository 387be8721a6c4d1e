// Stand-in for the Facebook Audience Network banner: never has an ad to show, so it stays an empty,
// zero-sized view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    // No ad is ever available, so loading leaves the banner empty.
    public void loadAd() {
    }

    // Nothing is held, so there is nothing to release.
    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
