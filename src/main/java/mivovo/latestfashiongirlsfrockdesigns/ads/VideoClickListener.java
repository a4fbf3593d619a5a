package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

/**
 * Handles a tap on one slider page; the chosen item's id is published through AppConfig.videoId
 * before any screen opens.
 */
class VideoClickListener implements View.OnClickListener {
    final HomeFragment.SliderAdapter adapter;
    final WallpaperItem video;

    VideoClickListener(HomeFragment.SliderAdapter adapter, WallpaperItem video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        AppConfig.videoId = video.getId();
        Intent intent;
        // interstitialAdEnabled is compared as the text "true", so any other value, null excepted, skips
        // ads entirely.
        if (AppConfig.interstitialAdEnabled.equals("true")) {
            // Every n-th click loads an interstitial instead of opening the details right away
            ++adapter.homeFragment.clickCount;
            // interstitialAdInterval is the click interval; e.g. "3" shows an ad on clicks 3, 6,
            // 9. A non-numeric value throws NumberFormatException here, and "0" or a negative
            // value is never reached, so no ad ever shows.
            if (adapter.homeFragment.clickCount == Integer.parseInt(AppConfig.interstitialAdInterval)) {
                // Reset before loading so the next cycle counts from zero even if this load fails.
                adapter.homeFragment.clickCount = 0;

                adapter.homeFragment.admobInterstitial = new InterstitialAd(adapter.homeFragment.getActivity());
                adapter.homeFragment.admobInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

                AdRequest adRequest;
                if (AdHelper.personalizedAds) {
                    adRequest = (new AdRequest.Builder()).build();
                } else {
                    Bundle extras = new Bundle();
                    // "npa"="1" asks AdMob for non-personalized ads when the user has not allowed
                    // personalization.
                    extras.putString("npa", "1");
                    adRequest = (new AdRequest.Builder()).addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                }

                adapter.homeFragment.admobInterstitial.loadAd(adRequest);
                // The listener is set after loadAd; it still receives load callbacks because
                // loading is asynchronous.
                adapter.homeFragment.admobInterstitial.setAdListener(new HomeAdListener(this));
                // Returning here defers opening the details screen to HomeAdListener.
                return;
            }

            intent = new Intent(adapter.homeFragment.getActivity(), vid_ActivityVideoDetails.class);
            adapter.homeFragment.startActivity(intent);
        } else {
            intent = new Intent(adapter.homeFragment.getActivity(), vid_ActivityVideoDetails.class);
            adapter.homeFragment.startActivity(intent);
        }

    }
}
