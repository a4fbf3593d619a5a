/*
 * Opens the wallpaper detail screen when an item in the category grid is tapped, passing the
 * tapped position as the "pos" extra.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;

class CatItemClickListener implements InterstitialClickListener {

    final WallpaperByCatActivity activity;

    CatItemClickListener(WallpaperByCatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String tag) {

        Intent intent = new Intent(activity, WallPaperDetailsActivity.class);
        intent.putExtra("pos", position);
        // The detail screen gets the list through the shared AppConstants.wallpaperList, which is
        // emptied and refilled with this activity's list first so "pos" indexes the same items.
        AppConstants.wallpaperList.clear();
        AppConstants.wallpaperList.addAll(activity.wallpaperList);
        activity.startActivity(intent);
    }
}
