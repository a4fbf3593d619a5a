/*
 * Entry screen with two image buttons, one leading to the wallpaper section and one to the video
 * section, plus rate, share and more-apps buttons. onCreate wires the views, reads an optional
 * category from the launch intent, and starts an AdMob banner and an Audience Network native ad;
 * BannerAdListener and NativeAdHandler use adContainer and logTag from this activity. A passed
 * category makes the wallpaper button open that category directly instead of the wallpaper main
 * screen.
 */
package mivovo.latestfashiongirlsfrockdesigns;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper.WallpaperByCatActivity;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper.wall_MainActivity;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

public class LuncherActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout adContainer;
    ImageView wallpaperView, videoView;
    /**
     * "0" means no category was passed; onCreate replaces both values from the cid and cname
     * extras when present.
     */
    String catId = "0", catName = "";
    String logTag = LuncherActivity.class.getSimpleName();
    @Override
    public void onClick(View v) {
        Intent intent;
        // Unknown ids return before startActivity, so intent is assigned on every path that
        // reaches it.
        switch (v.getId()) {

            case R.id.iv_wallpaper:
                // Open the wallpapers, or a single category when one was passed in
                if(catId.equals("0")) {
                    intent = new Intent(LuncherActivity.this, wall_MainActivity.class);
                }else {
                    intent = new Intent(LuncherActivity.this, WallpaperByCatActivity.class);
                    // The same cid and cname keys that onCreate reads are passed on to the
                    // category screen.
                    intent.putExtra("cid",catId);
                    intent.putExtra("cname",catName);
                }
                break;

            case R.id.iv_video:
                intent = new Intent(LuncherActivity.this, VidMainActivity.class);
                break;

            default:
                return;
        }

        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luncher);
        wallpaperView=((ImageView)findViewById(R.id.iv_wallpaper));
        videoView=((ImageView)findViewById(R.id.iv_video));
        adContainer=((LinearLayout)findViewById(R.id.native_ads_container));

        new AdManager(this);
        // Only cid is checked; if cname is absent, getStringExtra returns null and catName becomes
        // null.
        if(getIntent().hasExtra("cid")){
            catId=getIntent().getStringExtra("cid");
            catName=getIntent().getStringExtra("cname");
        }

        wallpaperView.setOnClickListener(this);
        videoView.setOnClickListener(this);
        loadBannerAd();
        loadNativeAd();
        setupMenuListeners();
    }


    private void loadBannerAd() {
        // The container has to be a LinearLayout, since both this method and BannerAdListener cast
        // it.
        View bannerAdContainer = findViewById(R.id.ll_ad_main);
        com.google.android.gms.ads.AdView bannerAdView = new com.google.android.gms.ads.AdView(this);
        // SMART_BANNER sizes the ad to the screen width.
        bannerAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        bannerAdView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        ((LinearLayout) bannerAdContainer).addView(bannerAdView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        // If the AdMob ad fails, the listener adds an Audience Network banner to the same
        // container.
        bannerAdView.setAdListener(new BannerAdListener(this, bannerAdContainer));
    }



    /**
     * Setup menu button click listeners
     */
    private void setupMenuListeners() {
        LinearLayout moreAppsBtn = (LinearLayout) findViewById(R.id.lay_more_app);
        moreAppsBtn.setOnClickListener(new MoreAppsClickListener(this));

        LinearLayout rateAppBtn = (LinearLayout) findViewById(R.id.lay_rate_app);
        rateAppBtn.setOnClickListener(new RateAppClickListener(this));

        LinearLayout shareAppBtn = (LinearLayout) findViewById(R.id.lay_share_app);
        shareAppBtn.setOnClickListener(new ShareAppClickListener(this));

    }


    /**
     * Load FB Native Ad
     */
    private void loadNativeAd() {
        NativeAd nativeAd = new NativeAd(this, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
        // The handler keeps the NativeAd so it can ignore load callbacks for any other ad.
        nativeAd.setAdListener(new NativeAdHandler(this, nativeAd));
        nativeAd.loadAd();
    }
}
