package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;

/**
 * Forwards category taps to the main activity, ignoring the name.
 */
class MainItemClickListener implements InterstitialClickListener {

    final wall_MainActivity activity;

    MainItemClickListener(wall_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String name) {
        activity.onCategoryItemClick(position);
    }
}
