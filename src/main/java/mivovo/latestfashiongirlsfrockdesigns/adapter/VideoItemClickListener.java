/*
 * Handles a tap on a video row. It stores the video's id in AppConfig.videoId for the details
 * screen, then either opens that screen directly or, once every configured number of taps,
 * requests an AdMob interstitial and leaves navigation to the ad listener. The request is
 * personalised or not according to AdHelper.personalizedAds; non-personalised requests are marked
 * through the "npa" extra.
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

class VideoItemClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final WallpaperItem video;

    VideoItemClickListener(VideoAdapter adapter, WallpaperItem video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        AppConfig.videoId = video.getId();
        // The flag is compared with the string "true" case-sensitively, so any other value,
        // including "True", skips ads entirely.
        if (AppConfig.interstitialAdEnabled.equals("true")) {

            adapter.clickCount++;

            // An interstitial is shown once every configured number of clicks
            if (adapter.clickCount == Integer.parseInt(AppConfig.interstitialAdInterval)) {

                adapter.clickCount = 0;

                adapter.admobInterstitial = new InterstitialAd(adapter.context);
                adapter.admobInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                AdRequest adRequest;
                if (AdHelper.personalizedAds) {
                    adRequest = new AdRequest.Builder().build();

                } else {
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                }

                adapter.admobInterstitial.loadAd(adRequest);
                adapter.admobInterstitial.setAdListener(new VideoItemAdListener(this));

                // Returning here skips startActivity; VideoItemAdListener opens the details screen
                // later.
                return;
            } else {
                intent = new Intent(adapter.context, vid_ActivityVideoDetails.class);
            }

        } else {
            intent = new Intent(adapter.context, vid_ActivityVideoDetails.class);
        }

        adapter.context.startActivity(intent);
    }
}
