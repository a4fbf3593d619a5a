// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (play-services-ads, not
// served here). The banner is an empty view that never fills: every load answers the listener's
// onAdFailedToLoad with ERROR_CODE_NO_FILL, posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * There is no check that the size and unit id are set, whereas the library throws when they
     * are missing.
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
}
