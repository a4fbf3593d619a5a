/*
 * Opens the activity's rating dialog on click; unlike the download and share listeners it checks
 * no permissions first.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

class GifViewClickListener implements View.OnClickListener {

    final wall_GIFsDetailsActivity activity;

    GifViewClickListener(wall_GIFsDetailsActivity detailsActivity) {
        activity = detailsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showRatingDialog();
    }
}
