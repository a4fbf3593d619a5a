/*
 * Sends "wall_download" to the ad manager only when checkPermissions returns true;
 * WallPaperActionListener maps that name to a save task on the current wallpaper.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

class WallPaperDownloadClickListener implements View.OnClickListener {

    final WallPaperDetailsActivity activity;

    WallPaperDownloadClickListener(WallPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkPermissions())
            activity.adManager.dispatchWithAds(0, "wall_download");
    }
}
