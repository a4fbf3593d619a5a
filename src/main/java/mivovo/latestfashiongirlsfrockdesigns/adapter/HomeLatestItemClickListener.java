/*
 * Handles a tap on a home-latest row by storing the item's id in AppConfig.videoId and then
 * opening the details screen directly. When interstitials are enabled and this is the Nth tap
 * counted by the adapter, it instead builds a new AdMob interstitial and lets
 * HomeLatestDetailAdListener open the screen after the ad. No launch here sets
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

class HomeLatestItemClickListener implements View.OnClickListener {
    final HomeLatestAdapter adapter;
    final WallpaperItem video;

    HomeLatestItemClickListener(HomeLatestAdapter adapter, WallpaperItem wallpaperItem) {
        this.adapter = adapter;
        this.video = wallpaperItem;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // This is written on every tap, before the ad decision.
        AppConfig.videoId = this.video.getId();
        com.google.android.gms.ads.AdRequest request;
        if (AppConfig.interstitialAdEnabled.equals("true")) {
            // Every configured number of clicks an interstitial is loaded before the details open
            this.adapter.clickCount++;
            // Example with an interval of 2: tap 1 opens the details at once, tap 2 resets the
            // count to 0 and starts the ad, and the next tap counts from 1 again. Interval text
            // that is not an integer throws.
            if (this.adapter.clickCount == Integer.parseInt(AppConfig.interstitialAdInterval)) {
                this.adapter.clickCount = 0;
                this.adapter.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this.adapter.context);
                this.adapter.admobInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                // Without personalised-ads consent, the request carries npa=1 for the AdMob
                // adapter, which asks for non-personalised ads.
                if (AdHelper.personalizedAds) {
                    request = new com.google.android.gms.ads.AdRequest.Builder().build();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("npa", "1");
                    com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                    request = builder.build();
                }
                this.adapter.admobInterstitial.loadAd(request);
                this.adapter.admobInterstitial.setAdListener(new HomeLatestDetailAdListener(this));
            } else {
                intent = new Intent(this.adapter.context, vid_ActivityVideoDetails.class);
                this.adapter.context.startActivity(intent);
                return;
            }
            return;
        }
        intent = new Intent(this.adapter.context, vid_ActivityVideoDetails.class);
        this.adapter.context.startActivity(intent);
    }
}
