/*
 * Reacts to the AdMob interstitial started by HomeLatestItemClickListener. Closing the ad opens
 * the details screen. A failed load, or a load that does not report isLoaded, hands over to the
 * adapter's Facebook interstitial, whose listener opens the details screen itself.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Intent;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;

class HomeLatestDetailAdListener extends com.google.android.gms.ads.AdListener {
    final HomeLatestItemClickListener owner;

    HomeLatestDetailAdListener(HomeLatestItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(this.owner.adapter.context, vid_ActivityVideoDetails.class);
        this.owner.adapter.context.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.owner.adapter.loadInterstitial(this.owner.adapter.context);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (this.owner.adapter.admobInterstitial.isLoaded()) {
            this.owner.adapter.admobInterstitial.show();
            return;
        }
        // This line is reached only when the AdMob ad cannot be shown.
        this.owner.adapter.loadInterstitial(this.owner.adapter.context);
    }
}
