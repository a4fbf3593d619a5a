/*
 * Listens to the Facebook interstitial created by loadInterstitial. It shows the ad as soon as it
 * loads. It opens vid_ActivityVideoDetails when the ad is dismissed or fails, so the user reaches
 * the details screen in either case. The remaining callbacks only log under the adapter's tag.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;

class VideoInterstitialListener implements InterstitialAdListener {
    final LatestVideoAdapter adapter;
    VideoInterstitialListener(LatestVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
        Log.e("vid_LatestVideoAdapter", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.e("vid_LatestVideoAdapter", "Interstitial ad dismissed.");
        // Navigation waits until the ad is closed, so the details screen opens behind no ad.
        Intent intent = new Intent(adapter.context, vid_ActivityVideoDetails.class);
        adapter.context.startActivity(intent);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.e("vid_LatestVideoAdapter", "Interstitial ad failed to load: " + adError.getErrorMessage());
        // Opening details on error as well means a failed load still completes the tap.
        Intent intent = new Intent(adapter.context, vid_ActivityVideoDetails.class);
        adapter.context.startActivity(intent);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d("vid_LatestVideoAdapter", "Interstitial ad is loaded and ready to be displayed!");
        // This shows whichever ad the adapter field holds now. That is the one this listener was
        // set on unless loadInterstitial has since replaced it.
        adapter.facebookInterstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d("vid_LatestVideoAdapter", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d("vid_LatestVideoAdapter", "Interstitial ad impression logged!");
    }
}
