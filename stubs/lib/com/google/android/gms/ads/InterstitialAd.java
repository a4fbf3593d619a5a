// Stand-in for Google Mobile Ads' com.google.android.gms.ads.InterstitialAd (play-services-ads,
// not served here). It is never loaded: every load answers the listener's onAdFailedToLoad with
// ERROR_CODE_NO_FILL, posted on the main looper; isLoaded() is false and show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the real class, no check that an ad unit id was set first.
     */
    public void loadAd(AdRequest adRequest) {
        // The listener is read when the answer runs, so one set right after loadAd still hears it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
