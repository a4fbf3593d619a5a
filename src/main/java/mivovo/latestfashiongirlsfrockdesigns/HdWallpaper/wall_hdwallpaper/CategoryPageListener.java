/*
 * Forwards a tapped grid position to the fragment's AdManager, which was built with
 * CategoryWallpaperClickListener, passing an empty string as the tag.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;

class CategoryPageListener implements ItemPositionListener {
    final CategoryWallpaperFragment fragment;

    CategoryPageListener(CategoryWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        this.fragment.adManager.dispatchWithAds(position, "");
    }
}
