/*
 * Passes the clicked menu position on to wall_MainActivity.openMenuScreen unchanged and drops the
 * tag.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;

/**
 * Forwards menu positions to the main activity, ignoring the tag.
 */
class MainMenuListener implements InterstitialClickListener {

    final wall_MainActivity activity;

    MainMenuListener(wall_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String tag) {
        activity.openMenuScreen(position);
    }
}
