/*
 * Receives callbacks for the Facebook interstitial that HomeMostViewAdapter.loadInterstitial
 * creates, which happens after LatestAdListener sees an AdMob load fail. The ad is shown as soon
 * as it loads. Display, click and impression events are only logged under the adapter's tag.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;

/**
 * Facebook interstitial callbacks for HomeMostViewAdapter. Both dismissal and error open
 * vid_ActivityVideoDetails, which ends the ad path.
 */
class MostViewInterstitialListener implements InterstitialAdListener {
    final HomeMostViewAdapter adapter;

    MostViewInterstitialListener(HomeMostViewAdapter homeMostViewAdapter) {
        this.adapter = homeMostViewAdapter;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("vid_HomeMostViewAdapter", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("vid_HomeMostViewAdapter", "Interstitial ad dismissed.");
        adapter.context.startActivity(new Intent(adapter.context, vid_ActivityVideoDetails.class));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("vid_HomeMostViewAdapter", "Interstitial ad failed to load: " + adError.getErrorMessage());
        // Opening the details on error keeps the tap from being lost when neither ad network
        // delivers an ad.
        adapter.context.startActivity(new Intent(adapter.context, vid_ActivityVideoDetails.class));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("vid_HomeMostViewAdapter", "Interstitial ad is loaded and ready to be displayed!");
        // Uses the adapter's field rather than the callback's ad, so it shows the instance
        // loadInterstitial created most recently.
        adapter.facebookInterstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("vid_HomeMostViewAdapter", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("vid_HomeMostViewAdapter", "Interstitial ad impression logged!");
    }
}
