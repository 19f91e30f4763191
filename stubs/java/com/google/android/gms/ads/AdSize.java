// Stand-in for the Google Mobile Ads SDK (not served): an ad service that never fills, so the
// callers' own no-ad paths run. No request leaves the machine.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /** The stand-in's banners stay empty, so any width gives the same size. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
