/*
 * Opens WallPaperDetailsActivity for a tapped search result, handing over the position as the
 * "pos" extra and the result list through the shared static AppConstants.wallpaperList.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;

class SearchWallClickListener implements InterstitialClickListener{

    final wall_SearchWallActivity activity;

    SearchWallClickListener(wall_SearchWallActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String tag) {
        Intent intent = new Intent(activity, WallPaperDetailsActivity.class);
        intent.putExtra("pos", position);
        // Clearing first keeps entries from an earlier screen out of the shared list, so "pos"
        // indexes exactly into activity.items; the tag is not used.
        AppConstants.wallpaperList.clear();
        AppConstants.wallpaperList.addAll(activity.items);
        activity.startActivity(intent);
    }
}
