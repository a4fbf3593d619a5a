/*
 * Stores the tapped item's id in AppConfig.videoId and then opens vid_ActivityVideoDetails. The
 * exception is when interstitials are enabled and this tap reaches the configured interval. Then
 * it loads an AdMob interstitial and LatestAdListener takes over navigation, turning to the
 * adapter's Facebook interstitial if the load fails.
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

/**
 * Click handler for one row of HomeMostViewAdapter. It uses the same every-N-th-click rule as the
 * other list click handlers, with HomeMostViewAdapter's shared counter.
 */
class MostViewClickListener implements View.OnClickListener {
    final HomeMostViewAdapter adapter;
    final WallpaperItem video;

    MostViewClickListener(HomeMostViewAdapter homeMostViewAdapter, WallpaperItem wallpaperItem) {
        this.adapter = homeMostViewAdapter;
        this.video = wallpaperItem;
    }

    @Override
    public void onClick(View view) {
        // Set first, so the id is already stored whenever an ad callback later opens the details.
        AppConfig.videoId = this.video.getId();
        Intent intent;
        // Compared case-sensitively with "true", and a null setting would throw
        // NullPointerException.
        if (AppConfig.interstitialAdEnabled.equals("true")) {
            // Every N-th click loads an interstitial; the ad listener opens the details afterwards
            adapter.clickCount++;
            // With interval "2", tap 1 opens the details, tap 2 resets the count and loads an ad,
            // and tap 3 opens the details again. A non-numeric interval throws
            // NumberFormatException on every tap while ads are enabled, and a value of 0 or less
            // never matches.
            if (adapter.clickCount == Integer.parseInt(AppConfig.interstitialAdInterval)) {
                adapter.clickCount = 0;
                adapter.admobInterstitial = new InterstitialAd(adapter.context);
                adapter.admobInterstitial.setAdUnitId("YOUR_AD_UNIT_ID");
                AdRequest build;
                if (AdHelper.personalizedAds) {
                    build = new AdRequest.Builder().build();
                } else {
                    // Request non-personalized ads
                    Bundle bundle = new Bundle();
                    bundle.putString("npa", "1");
                    AdRequest.Builder builder = new AdRequest.Builder();
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                    build = builder.build();
                }
                adapter.admobInterstitial.loadAd(build);
                adapter.admobInterstitial.setAdListener(new LatestAdListener(this));
                // The early return leaves navigation to the ad callbacks, so the details screen is
                // not opened twice.
                return;
            }
            intent = new Intent(adapter.context, vid_ActivityVideoDetails.class);
        } else {
            intent = new Intent(adapter.context, vid_ActivityVideoDetails.class);
        }
        adapter.context.startActivity(intent);
    }
}
