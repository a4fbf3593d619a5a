// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAd (Audience Network 5.x; served, but its classes fail verification under Robolectric).
// It never fills: every load answers the listener's onError with AdError.NO_FILL, posted on the
// main looper, and show() shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /** Returns whether an ad was shown: never. */
    public boolean show() {
        return false;
    }
}
