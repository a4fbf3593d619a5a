/*
 * Handles a full-screen ad started by HomeFragment: the ad is shown as soon as it loads. The video
 * details screen opens once the user closes the ad, or right away if loading fails, so the user
 * reaches that screen in both cases. Display, click and impression events are only logged.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;

class HomeInterstitialListener implements InterstitialAdListener {
    final HomeFragment homeFragment;

    HomeInterstitialListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("vid_HomeFragment", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("vid_HomeFragment", "Interstitial ad dismissed.");
        // getActivity() is read when the ad closes, so the fragment has to be attached at that
        // time.
        Intent intent = new Intent(homeFragment.getActivity(), vid_ActivityVideoDetails.class);
        homeFragment.startActivity(intent);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("vid_HomeFragment", "Interstitial ad failed to load: " + adError.getErrorMessage());
        Intent intent = new Intent(homeFragment.getActivity(), vid_ActivityVideoDetails.class);
        homeFragment.startActivity(intent);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("vid_HomeFragment", "Interstitial ad is loaded and ready to be displayed!");
        // Shows the fragment's interstitialAd field, so that field has to hold the ad this
        // listener was set on.
        homeFragment.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("vid_HomeFragment", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("vid_HomeFragment", "Interstitial ad impression logged!");
    }
}
