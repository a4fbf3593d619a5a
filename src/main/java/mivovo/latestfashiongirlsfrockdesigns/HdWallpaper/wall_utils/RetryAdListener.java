package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import com.google.android.gms.ads.AdListener;

/**
 * Runs the category click that was held back while the interstitial was shown.
 */
class RetryAdListener extends AdListener {
  final AdManager manager;
  final String categoryName;
  final int position;

  RetryAdListener(AdManager adManager, int clickedPosition, String clickedCategory) {
    super();
    manager = adManager;
    position = clickedPosition;
    categoryName = clickedCategory;
  }
  
  @Override
  public void onAdClosed() {
    manager.initAdMob();
    manager.listener.onItemClick(position, categoryName);
    super.onAdClosed();
  }
}
