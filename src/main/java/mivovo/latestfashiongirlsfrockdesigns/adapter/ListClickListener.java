/*
 * Handles a tap on a VideoListAdapter row. It stores the item's id in AppConfig.videoId, then
 * opens vid_ActivityVideoDetails at once. On every N-th tap while interstitials are enabled, it
 * instead loads an AdMob interstitial and leaves navigation to ListAdListener. N is
 * AppConfig.interstitialAdInterval, and taps are counted in the adapter's clickCount.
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

class ListClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final WallpaperItem video;

    ListClickListener(VideoListAdapter videoListAdapter, WallpaperItem wallpaperItem) {
        this.adapter = videoListAdapter;
        this.video = wallpaperItem;
    }

    @Override
    public void onClick(View view) {
        // Stored before branching, so it holds this item's id on both the direct path and the ad
        // path.
        AppConfig.videoId = this.video.getId();
        Intent intent;
        // Only the exact string "true" enables ads, and a null setting would throw
        // NullPointerException.
        if (AppConfig.interstitialAdEnabled.equals("true")) {
            // Every N-th click loads an interstitial; the ad listener opens the details afterwards
            adapter.clickCount++;
            // With interval "3", taps 1 and 2 open the details and tap 3 resets the count and
            // loads an ad. A non-numeric interval throws NumberFormatException. A value of 0 or
            // less never matches, because the count is at least 1 here.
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
                adapter.admobInterstitial.setAdListener(new ListAdListener(this));
                return;
            }
            intent = new Intent(adapter.context, vid_ActivityVideoDetails.class);
        } else {
            intent = new Intent(adapter.context, vid_ActivityVideoDetails.class);
        }
        adapter.context.startActivity(intent);
    }
}
