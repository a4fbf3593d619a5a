/*
 * Drives the AdMob interstitial that a slider tap creates on the home fragment. A load that
 * completes shows the ad; a load that fails falls back to the fragment's Facebook interstitial.
 * Closing the ad opens the video details screen.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;

class HomeAdListener extends AdListener {
    /**
     * The fragment is reached through owner.adapter.homeFragment, and its admobInterstitial field
     * holds the ad this listener was attached to.
     */
    final VideoClickListener owner;

    HomeAdListener(VideoClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Show the interstitial once it is ready, otherwise fall back to the Facebook one
        if (owner.adapter.homeFragment.admobInterstitial.isLoaded()) {
            owner.adapter.homeFragment.admobInterstitial.show();
        } else {
            HomeFragment fragment = owner.adapter.homeFragment;
            fragment.loadInterstitialAd(fragment.getActivity());
        }

    }

    @Override
    public void onAdClosed() {
        // The details screen opens only after the ad is dismissed. The click had already stored
        // the chosen id in AppConfig.videoId.
        Intent intent = new Intent(owner.adapter.homeFragment.getActivity(), vid_ActivityVideoDetails.class);
        owner.adapter.homeFragment.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        HomeFragment fragment = owner.adapter.homeFragment;
        fragment.loadInterstitialAd(fragment.getActivity());
    }
}
