/*
 * Handles a tap on a related-video row by storing the item's id in AppConfig.videoId and then
 * opening the details screen with FLAG_ACTIVITY_CLEAR_TOP. When interstitials are enabled, every
 * Nth tap instead starts an AdMob interstitial and leaves the launch to ClearTopAdListener. The
 * tap counter and the interstitial are fields of the RelatedVideoAdapter, so all rows of one
 * adapter share them.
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

class ClearTopItemClickListener implements View.OnClickListener {
    final RelatedVideoAdapter adapter;
    final WallpaperItem video;

    ClearTopItemClickListener(RelatedVideoAdapter adapter, WallpaperItem wallpaperItem) {
        this.adapter = adapter;
        this.video = wallpaperItem;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // The id is stored before any branch, so it is set whether the screen opens now or after
        // the ad.
        AppConfig.videoId = this.video.getId();
        com.google.android.gms.ads.AdRequest request;
        if (AppConfig.interstitialAdEnabled.equals("true")) {
            // Every configured number of clicks an interstitial is loaded before the details open
            this.adapter.clickCount++;
            // Example with an interval of 3: taps 1 and 2 fall through to the direct launch, while
            // tap 3 matches, resets the count to 0 and loads an ad. Interval text that is not an
            // integer throws here.
            if (this.adapter.clickCount == Integer.parseInt(AppConfig.interstitialAdInterval)) {
                this.adapter.clickCount = 0;
                this.adapter.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this.adapter.context);
                this.adapter.admobInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                // Without personalised-ads consent, the request passes npa=1 to the AdMob adapter,
                // which asks for non-personalised ads.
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
                this.adapter.admobInterstitial.setAdListener(new ClearTopAdListener(this));
                // Returning here skips the direct launch below, so the details open only from the
                // ad listener's callbacks.
                return;
            }
            intent = new Intent(this.adapter.context, vid_ActivityVideoDetails.class);
        } else {
            intent = new Intent(this.adapter.context, vid_ActivityVideoDetails.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.adapter.context.startActivity(intent);
    }
}
