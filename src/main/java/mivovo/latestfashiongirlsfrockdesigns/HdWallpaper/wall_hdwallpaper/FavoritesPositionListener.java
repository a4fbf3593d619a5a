package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;

/**
 * Routes a tap in the favourites grid to the ad manager with an empty list type.
 */
class FavoritesPositionListener implements ItemPositionListener {
    final FavoritesFragment fragment;

    FavoritesPositionListener(FavoritesFragment favoritesFragment) {
        fragment = favoritesFragment;
    }

    @Override
    public void onItemClick(int position) {
        // The empty type string matches none of the cases in WallpaperClickListener's list
        // selection, by design of this caller.
        fragment.adManager.dispatchWithAds(position, "");
    }
}
