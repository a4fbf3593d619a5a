/*
 * Sends "share" to the ad manager only when checkPermissions returns true; WallPaperActionListener
 * maps that name to a share task on the current wallpaper.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

class WallPaperShareClickListener implements View.OnClickListener {

    final WallPaperDetailsActivity activity;

    WallPaperShareClickListener(WallPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkPermissions())
            activity.adManager.dispatchWithAds(0, "share");
    }
}
