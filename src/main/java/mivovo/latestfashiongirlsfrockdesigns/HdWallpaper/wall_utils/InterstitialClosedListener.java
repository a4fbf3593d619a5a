package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import com.google.android.gms.ads.AdListener;

/**
 * Reloads the interstitial once it is closed, then runs the click that was held back while it
 * was shown.
 */
class InterstitialClosedListener extends AdListener {
  final AdManager manager;
  final String tag;
  final int position;

  InterstitialClosedListener(AdManager adManager, int clickedPosition, String clickedTag) {
    super();
    manager = adManager;
    position = clickedPosition;
    tag = clickedTag;
  }
  
  @Override
  public void onAdClosed() {
    // The ad is reloaded first, so the next click finds a fresh one.
    manager.initAdMob();
    // The click held back while the ad was shown runs only here, after it closes.
    manager.listener.onItemClick(position, tag);
    super.onAdClosed();
  }
}
