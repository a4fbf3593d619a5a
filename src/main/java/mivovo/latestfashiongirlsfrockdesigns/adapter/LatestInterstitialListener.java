/*
 * Receives Facebook interstitial callbacks for a LatestAdapter. The ad is shown as soon as it
 * loads, and both dismissal and a load error open vid_ActivityVideoDetails, so the user reaches
 * the details screen either way. The display, click and impression callbacks only log under the
 * adapter's tag.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;

class LatestInterstitialListener implements InterstitialAdListener {
    final LatestAdapter adapter;

    LatestInterstitialListener(LatestAdapter latestAdapter) {
        this.adapter = latestAdapter;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("vid_HomeLatestAdapter", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("vid_HomeLatestAdapter", "Interstitial ad dismissed.");
        adapter.context.startActivity(new Intent(adapter.context, vid_ActivityVideoDetails.class));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("vid_HomeLatestAdapter", "Interstitial ad failed to load: " + adError.getErrorMessage());
        // Navigating on error means a failed ad does not swallow the tap.
        adapter.context.startActivity(new Intent(adapter.context, vid_ActivityVideoDetails.class));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("vid_HomeLatestAdapter", "Interstitial ad is loaded and ready to be displayed!");
        // Shows adapter.facebookInterstitial rather than the ad argument. This works because
        // loadInterstitial stores the instance before calling loadAd.
        adapter.facebookInterstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("vid_HomeLatestAdapter", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("vid_HomeLatestAdapter", "Interstitial ad impression logged!");
    }
}
