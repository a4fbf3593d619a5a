package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the Facebook interstitial as soon as it loads. Errors and dismissal are ignored.
 */
class InterstitialListener implements InterstitialAdListener {
  final AdManager manager;
  
  InterstitialListener(AdManager paramAdManager) {
    manager = paramAdManager;
  }
  
  @Override
  public void onAdClicked(Ad paramAd) {}
  
  @Override
  public void onAdLoaded(Ad paramAd) {
    // The interstitial is shown as soon as it loads, not at a later click.
    manager.fbInterstitial.show();
  }
  
  @Override
  public void onError(Ad paramAd, AdError paramAdError) {}
  
  @Override
  public void onInterstitialDismissed(Ad paramAd) {}
  
  @Override
  public void onInterstitialDisplayed(Ad paramAd) {}
  
  @Override
  public void onLoggingImpression(Ad paramAd) {}
}
