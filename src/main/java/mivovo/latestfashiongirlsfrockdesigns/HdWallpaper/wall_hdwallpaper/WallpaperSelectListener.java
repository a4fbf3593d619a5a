package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;

class WallpaperSelectListener implements ItemPositionListener {

    final WallpaperFragment fragment;

    WallpaperSelectListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Positions index the fragment's wallpapers list.
        fragment.loader.dispatchWithAds(position, "");
    }
}
