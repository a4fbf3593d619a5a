/*
 * Drives an AdMob interstitial for the owner's adapter. It shows the ad once loaded and opens the
 * video details screen after the ad closes. On a load failure it calls the adapter's
 * loadInterstitial instead.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;

class LatestAdapterAdListener extends AdListener {
    final LatestAdapterClickListener owner;

    LatestAdapterAdListener(LatestAdapterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(owner.adapter.context, vid_ActivityVideoDetails.class);
        owner.adapter.context.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        owner.adapter.loadInterstitial(owner.adapter.context);
    }


    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // If isLoaded reports false, the code takes the same loadInterstitial path as a failure.
        if (owner.adapter.admobInterstitial.isLoaded()) {
            owner.adapter.admobInterstitial.show();

        } else {
            owner.adapter.loadInterstitial(owner.adapter.context);
        }
    }
}
