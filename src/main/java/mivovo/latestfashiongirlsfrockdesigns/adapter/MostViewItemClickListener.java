/*
 * Handles a tap on a most-viewed row by putting the item's id into AppConfig.videoId and then
 * opening the details screen at once. When interstitials are enabled and this tap reaches the
 * adapter's configured interval, it instead requests a fresh AdMob interstitial.
 * MostViewDetailAdListener then opens the screen once the ad closes or fails.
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

class MostViewItemClickListener implements View.OnClickListener {
    final MostViewAdapter adapter;
    final WallpaperItem video;

    MostViewItemClickListener(MostViewAdapter adapter, WallpaperItem wallpaperItem) {
        this.adapter = adapter;
        this.video = wallpaperItem;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // This is set before the ad decision, so it holds the tapped item on every path.
        AppConfig.videoId = this.video.getId();
        com.google.android.gms.ads.AdRequest request;
        if (AppConfig.interstitialAdEnabled.equals("true")) {
            // Every configured number of clicks an interstitial is loaded before the details open
            this.adapter.clickCount++;
            // With an interval of 4, taps 1 to 3 open the details directly, and tap 4 resets the
            // count to 0 and requests an ad. Interval text that is not an integer throws.
            if (this.adapter.clickCount == Integer.parseInt(AppConfig.interstitialAdInterval)) {
                this.adapter.clickCount = 0;
                this.adapter.interstitialAd = new com.google.android.gms.ads.InterstitialAd(this.adapter.context);
                this.adapter.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                // Non-personalised requests add npa=1 to the AdMob adapter's extras.
                if (AdHelper.personalizedAds) {
                    request = new com.google.android.gms.ads.AdRequest.Builder().build();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("npa", "1");
                    com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                    request = builder.build();
                }
                this.adapter.interstitialAd.loadAd(request);
                this.adapter.interstitialAd.setAdListener(new MostViewDetailAdListener(this));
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
