/*
 * Reacts to the AdMob interstitial that MostViewClickListener stores in the adapter, reaching the
 * adapter's context and admobInterstitial through clickListener.adapter.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;

/**
 * AdMob listener for HomeMostViewAdapter clicks. A failed AdMob load falls back to the adapter's
 * Facebook interstitial.
 */
class LatestAdListener extends AdListener {
    final MostViewClickListener clickListener;

    LatestAdListener(MostViewClickListener mostViewClickListener) {
        this.clickListener = mostViewClickListener;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Fall back to the Facebook interstitial
        this.clickListener.adapter.loadInterstitial(this.clickListener.adapter.context);
    }

    @Override
    public void onAdClosed() {
        // The Intent carries no extras, because the tapped item's id was stored in
        // AppConfig.videoId before the ad load began.
        this.clickListener.adapter.context.startActivity(new Intent(this.clickListener.adapter.context, vid_ActivityVideoDetails.class));
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // If the ad is not ready, the details screen opens straight away so the tap still leads
        // somewhere.
        if (this.clickListener.adapter.admobInterstitial.isLoaded()) {
            this.clickListener.adapter.admobInterstitial.show();
        } else {
            this.clickListener.adapter.context.startActivity(new Intent(this.clickListener.adapter.context, vid_ActivityVideoDetails.class));
        }
    }
}
