/*
 * Sends "wall_download" to the ad manager only when checkPermissions returns true;
 * GifActionListener turns that name into a save task on the current GIF.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

class GifDownloadClickListener implements View.OnClickListener {

    final wall_GIFsDetailsActivity activity;

    GifDownloadClickListener(wall_GIFsDetailsActivity detailsActivity) {
        activity = detailsActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkPermissions())
            activity.adManager.dispatchWithAds(0, "wall_download");
    }
}
