/*
 * Handles the AdMob interstitial requested by VideoItemClickListener. It shows the ad once loaded
 * and opens the video details screen when the ad closes. On a failure it asks the adapter for its
 * Facebook interstitial, whose own listener opens the details screen after that ad is dismissed or
 * fails.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;

class VideoItemAdListener extends AdListener {
    final VideoItemClickListener owner;

    VideoItemAdListener(VideoItemClickListener owner) {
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
        if (owner.adapter.admobInterstitial.isLoaded()) {
            owner.adapter.admobInterstitial.show();

        } else {
            owner.adapter.loadInterstitial(owner.adapter.context);
        }
    }
}
