package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

/**
 * Sets the current wallpaper as the device wallpaper through the ad manager; no storage is
 * written, so no permission is asked.
 */
class WallPaperSetClickListener implements View.OnClickListener {

    final WallPaperDetailsActivity activity;

    WallPaperSetClickListener(WallPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The ad gate passes "set" on to WallPaperActionListener, and no permission check precedes
        // it.
        activity.adManager.dispatchWithAds(0, "set");
    }
}
