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
        // WallPaperClickListener, which opens the details, ignores the tag.
        fragment.adManager.dispatchWithAds(position, "");
    }
}
