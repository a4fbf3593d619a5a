/*
 * Reacts to the Facebook interstitial set up by VideoAdapter.loadInterstitial. It shows the ad as
 * soon as it has loaded, and it opens the video details screen when the ad is dismissed or fails
 * to load. A tap on a row therefore reaches the details screen whichever way the ad goes. The
 * other callbacks only write to the log.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;

class AdapterInterstitialListener implements InterstitialAdListener {
    /**
     * Gives access to the adapter's context and to the interstitial it keeps in
     * facebookInterstitial.
     */
    final VideoAdapter adapter;

    AdapterInterstitialListener(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("vid_HomeLatestAdapter", "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
// Interstitial ad is loaded and ready to be displayed
        Log.d("vid_HomeLatestAdapter", "Interstitial ad is loaded and ready to be displayed!");
// Show the ad
        adapter.facebookInterstitial.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
// Ad failed to load
        Log.e("vid_HomeLatestAdapter", "Interstitial ad failed to load: " + adError.getErrorMessage());
        // The details screen gets no extras here; the item to show is carried in
        // AppConfig.videoId, which VideoItemClickListener sets before any ad is requested.
        Intent intent = new Intent(adapter.context, vid_ActivityVideoDetails.class);
        adapter.context.startActivity(intent);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
// Ad dismissed from screen
        Log.e("vid_HomeLatestAdapter", "Interstitial ad dismissed.");
        Intent intent = new Intent(adapter.context, vid_ActivityVideoDetails.class);
        adapter.context.startActivity(intent);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
// Interstitial displayed callback
        Log.e("vid_HomeLatestAdapter", "Interstitial ad displayed.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
// Log an Impression for the ad
        Log.d("vid_HomeLatestAdapter", "Interstitial ad impression logged!");
    }
}
