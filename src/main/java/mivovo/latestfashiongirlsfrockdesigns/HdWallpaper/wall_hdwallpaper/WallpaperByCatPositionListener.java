/*
 * Forwards a grid tap on the wallpaper-by-category screen to the activity's AdManager with the
 * position and an empty tag.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;

class WallpaperByCatPositionListener implements ItemPositionListener{

    final WallpaperByCatActivity activity;

    WallpaperByCatPositionListener(WallpaperByCatActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.adsHelper.dispatchWithAds(position, "");
    }
}
