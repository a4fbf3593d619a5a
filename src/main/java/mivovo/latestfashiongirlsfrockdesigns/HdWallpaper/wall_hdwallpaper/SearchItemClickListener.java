/*
 * Opens the GIF detail screen for a tapped search result, passing the tapped index as the "pos"
 * extra.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;

class SearchItemClickListener implements InterstitialClickListener {

    final wall_SearchGIFActivity activity;

    SearchItemClickListener(wall_SearchGIFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String tag) {

        Intent intent = new Intent(activity, wall_GIFsDetailsActivity.class);
        intent.putExtra("pos", position);
        // The shared list is replaced rather than appended to, so "pos" indexes this screen's
        // results.
        AppConstants.gifList.clear();
        AppConstants.gifList.addAll(activity.items);
        activity.startActivity(intent);
    }
}
