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
 * Click handler for one row of LatestAdapter. It records the item's id in AppConfig.videoId and
 * then either opens vid_ActivityVideoDetails or starts an interstitial load.
 */
class LatestAdapterClickListener implements View.OnClickListener {
    final LatestAdapter adapter;
    final WallpaperItem video;

    LatestAdapterClickListener(LatestAdapter latestAdapter, WallpaperItem wallpaperItem) {
        this.adapter = latestAdapter;
        this.video = wallpaperItem;
    }

    @Override
    public void onClick(View view) {
        // This is set before any branch, so videoId holds the last clicked item even when an ad
        // runs first.
        AppConfig.videoId = this.video.getId();
        Intent intent;
        // Only the exact string "true" enables the ad counter. Any other value, including a
        // different case, always opens the details directly.
        if (AppConfig.interstitialAdEnabled.equals("true")) {
            // Every N-th click loads an interstitial; the ad listener opens the details afterwards
            adapter.clickCount++;
            // The counter is raised before the comparison, so with a threshold of 3 the first two
            // clicks open the details and the third loads an ad. A threshold of 0 or less is never
            // reached. A non-numeric value throws NumberFormatException.
            if (adapter.clickCount == Integer.parseInt(AppConfig.interstitialAdInterval)) {
                // The counter is reset before loading, so the next cycle counts from zero whether
                // or not the ad succeeds.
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
                // The listener is attached after loadAd, in the same click.
                adapter.admobInterstitial.setAdListener(new LatestAdapterAdListener(this));
                // This returns without starting the activity, so the details open only if the ad
                // listener opens them.
                return;
            }
            intent = new Intent(adapter.context, vid_ActivityVideoDetails.class);
        } else {
            intent = new Intent(adapter.context, vid_ActivityVideoDetails.class);
        }
        adapter.context.startActivity(intent);
    }
}
