/*
 * Listens to the non-personalized AdMob banner that AdManager.showNonPersonalizedBanner adds. If
 * that banner fails to load, a Facebook banner 50 dp high is added to the same container and
 * requested. Every other callback does nothing.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;

class FallbackBannerListener extends AdListener {

  final LinearLayout bannerContainer;
  final AdManager manager;

  FallbackBannerListener(AdManager adManager, LinearLayout container) {
    manager = adManager;
    bannerContainer = container;
  }
  
  @Override
  public void onAdClosed() {}
  
  @Override
  public void onAdFailedToLoad(int errorCode) {
      // The error code is ignored, so every failure cause gets the same fallback, and the failed
      // AdMob view stays in the container ahead of the new one.
      AdView adView = new AdView(manager.context, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

      // Add the ad view to your activity layout
      bannerContainer.addView(adView);

      // Request an ad
      adView.loadAd();
  }
  
  @Override
  public void onAdOpened() {}
  
  @Override
  public void onAdLoaded() {}
  
  @Override
  public void onAdClicked() {}
}
