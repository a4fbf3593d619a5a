/*
 * Listens to the Facebook interstitial loaded by HomeLatestAdapter.loadInterstitial and shows the
 * ad as soon as it loads. After the ad is dismissed or fails, it opens the details screen, so the
 * user reaches the video either way. Displayed, clicked and impression events are only logged
 * under the adapter's tag.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;

class InterstitialLogListener implements InterstitialAdListener {
    final HomeLatestAdapter owner;

    InterstitialLogListener(HomeLatestAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("vid_HomeLatestAdapter", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("vid_HomeLatestAdapter", "Interstitial ad dismissed.");
        this.owner.context.startActivity(new Intent(this.owner.context, vid_ActivityVideoDetails.class));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("vid_HomeLatestAdapter", "Interstitial ad failed to load: " + adError.getErrorMessage());
        // A load error opens the details, just as a dismissal does.
        this.owner.context.startActivity(new Intent(this.owner.context, vid_ActivityVideoDetails.class));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("vid_HomeLatestAdapter", "Interstitial ad is loaded and ready to be displayed!");
        // The ad is shown from the owner's field, which loadInterstitial set to the ad being
        // loaded.
        this.owner.facebookInterstitial.show();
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
