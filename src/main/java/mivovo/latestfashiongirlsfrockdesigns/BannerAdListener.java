package mivovo.latestfashiongirlsfrockdesigns;

import android.view.View;
import android.widget.LinearLayout;

/**
 * AdMob banner ad listener, in case loading fails it will fallback to an Audience Network banner.
 */
class BannerAdListener extends com.google.android.gms.ads.AdListener {
    final LuncherActivity activity;
    final View adContainer;

    BannerAdListener(LuncherActivity activity, View adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    /**
     * Each failure adds another Audience Network view to the same container, and nothing removes
     * the earlier ones.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // When the AdMob ad fails, fall back to an Audience Network ad
        com.facebook.ads.AdView audienceNetworkAdView = new com.facebook.ads.AdView(activity, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID",
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        ((LinearLayout)adContainer).addView(audienceNetworkAdView);
        audienceNetworkAdView.loadAd();
    }



    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClicked() {
    }
}
