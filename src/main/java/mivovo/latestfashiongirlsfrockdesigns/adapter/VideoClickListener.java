/*
 * Handles a tap on a row. It first stores the item's id in the static AppConfig.videoId, then
 * starts vid_ActivityVideoDetails without extras. When interstitials are enabled and the shared
 * tap count reaches the configured interval, it loads an AdMob interstitial instead and hands
 * control to SecondaryAdListener.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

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

class VideoClickListener implements View.OnClickListener {
    final WallpaperItem video;
    final LatestVideoAdapter adapter;
    VideoClickListener(LatestVideoAdapter adapter, WallpaperItem video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(
            View v) {
        // The id is set before branching, so it is already in place on every path that leads to
        // the details screen.
        AppConfig.videoId = video.getId();
        // The flag is a string, and only the exact text "true" enables ads.
        if (AppConfig.interstitialAdEnabled.equals("true")) {
            adapter.clickCount++;
            // Every n-th click shows an interstitial; its listener opens the details screen
            if (adapter.clickCount == Integer.parseInt(AppConfig.interstitialAdInterval)) {
                adapter.clickCount = 0;
                // A new ad object is created per trigger and replaces the adapter's previous
                // reference.
                adapter.admobInterstitial = new InterstitialAd(adapter.context);
                adapter.admobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
                AdRequest adRequest;
                if (AdHelper.personalizedAds) {
                    adRequest = new AdRequest.Builder().build();
                } else {
                    // The "npa" extra set to "1" is the AdMob convention for requesting
                    // non-personalized ads.
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                }
                adapter.admobInterstitial.loadAd(adRequest);
                adapter.admobInterstitial.setAdListener(new SecondaryAdListener(this));
            } else {
                Intent intent = new Intent(adapter.context, vid_ActivityVideoDetails.class);
                adapter.context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(adapter.context, vid_ActivityVideoDetails.class);
            adapter.context.startActivity(intent);
        }
    }
}
