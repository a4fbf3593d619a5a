/*
 * Receives the events of the Facebook interstitial that AdManager.loadInterstitial requests, and
 * shows it as soon as it loads. By then dispatchWithAds has already opened the item. Errors,
 * dismissal and the other events are ignored.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {
  final AdManager manager;
  
  InterstitialListener(AdManager adManager) {
    manager = adManager;
  }
  
  @Override
  public void onAdClicked(Ad ad) {}
  
  @Override
  public void onAdLoaded(Ad ad) {
    manager.fbInterstitial.show();
  }
  
  @Override
  public void onError(Ad ad, AdError adError) {}
  
  @Override
  public void onInterstitialDismissed(Ad ad) {}
  
  @Override
  public void onInterstitialDisplayed(Ad ad) {}
  
  @Override
  public void onLoggingImpression(Ad ad) {}
}
