/*
 * Shows the Audience Network native ad requested by LuncherActivity.loadNativeAd: when that ad
 * loads it is rendered with a fixed color template and added to the activity's native ad
 * container, which is made visible. Errors, clicks and impressions are only logged under the
 * activity's logTag.
 */
package mivovo.latestfashiongirlsfrockdesigns;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

/**
 * Listener for the Audience Network native ad shown on the launcher screen.
 */
class NativeAdHandler implements NativeAdListener {
    final NativeAd ad;
    final LuncherActivity activity;

    NativeAdHandler(LuncherActivity activity, NativeAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(activity.logTag, "Native ad is loaded and ready to be displayed!");
        // The comparison is by reference, so a callback carrying any other Ad instance is ignored,
        // even one for the same placement.
        if ((this.ad == null) || (this.ad != ad)) {
            // Only show the ad this listener was created for
            return;
        }

        // Show the ad
        activity.adContainer.setVisibility(View.VISIBLE);

        // Create native UI using the ad metadata.
        NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                .setBackgroundColor(Color.LTGRAY)
                .setTitleTextColor(Color.WHITE)
                .setButtonColor(Color.CYAN);

        // HEIGHT_300 selects the 300-high template; the attributes set its background, title and
        // button colors.
        View adView = NativeAdView.render(activity, this.ad, NativeAdView.Type.HEIGHT_300, attributes);
        activity.adContainer.addView(adView);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e(activity.logTag, "Native ad failed to load: " + error.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(activity.logTag, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(activity.logTag, "Native ad impression logged!");
    }
}
