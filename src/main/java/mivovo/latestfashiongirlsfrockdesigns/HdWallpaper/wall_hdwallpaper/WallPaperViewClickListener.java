/*
 * Opens the activity's rating dialog on click; unlike the download and share listeners it checks
 * no permissions first.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

class WallPaperViewClickListener implements View.OnClickListener {

    final WallPaperDetailsActivity activity;

    WallPaperViewClickListener(WallPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showRatingDialog();
    }
}
