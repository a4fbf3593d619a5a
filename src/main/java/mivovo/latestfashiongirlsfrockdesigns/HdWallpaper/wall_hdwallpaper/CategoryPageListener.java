package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;

/**
 * Passes taps from the category grid to the fragment's helper with an empty second argument.
 */
class CategoryPageListener implements ItemPositionListener {
    final CategoryWallpaperFragment fragment;

    CategoryPageListener(CategoryWallpaperFragment categoryWallpaperFragment) {
        this.fragment = categoryWallpaperFragment;
    }

    @Override
    public void onItemClick(int i) {
        this.fragment.connectivityHelper.dispatchWithAds(i, "");
    }
}
