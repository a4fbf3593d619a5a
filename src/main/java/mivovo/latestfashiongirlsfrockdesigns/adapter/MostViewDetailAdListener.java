/*
 * Opens the details screen after the AdMob interstitial started by MostViewItemClickListener is
 * closed or fails to load, and shows the ad as soon as it loads. It reaches the context and the
 * interstitial through the owning click listener's adapter.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Intent;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;

class MostViewDetailAdListener extends com.google.android.gms.ads.AdListener {
    final MostViewItemClickListener owner;

    MostViewDetailAdListener(MostViewItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(this.owner.adapter.context, vid_ActivityVideoDetails.class);
        this.owner.adapter.context.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Intent intent = new Intent(this.owner.adapter.context, vid_ActivityVideoDetails.class);
        this.owner.adapter.context.startActivity(intent);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // If isLoaded reports false, nothing is shown and this callback opens no screen.
        if (this.owner.adapter.interstitialAd.isLoaded()) {
            this.owner.adapter.interstitialAd.show();
        }
    }
}
