/*
 * Handles AdMob interstitial callbacks for a VideoClickListener's adapter, reached through
 * clickListener.adapter. A failed load, or a load event with no ready ad, falls back to the
 * adapter's loadInterstitial. Only closing the ad opens vid_ActivityVideoDetails directly here.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;

class SecondaryAdListener extends AdListener {
    final VideoClickListener clickListener;

    SecondaryAdListener(VideoClickListener videoClickListener) {
        this.clickListener = videoClickListener;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.clickListener.adapter.loadInterstitial(this.clickListener.adapter.context);
    }

    @Override
    public void onAdClosed() {
        this.clickListener.adapter.context.startActivity(new Intent(this.clickListener.adapter.context, vid_ActivityVideoDetails.class));
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // isLoaded is checked again before show. When it is false, the adapter's other
        // interstitial is tried instead of navigating.
        if (this.clickListener.adapter.admobInterstitial.isLoaded()) {
            this.clickListener.adapter.admobInterstitial.show();
        } else {
            this.clickListener.adapter.loadInterstitial(this.clickListener.adapter.context);
        }
    }
}
