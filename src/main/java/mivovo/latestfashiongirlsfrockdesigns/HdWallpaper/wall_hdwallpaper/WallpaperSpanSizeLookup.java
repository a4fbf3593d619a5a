/*
 * Makes the category adapter's progress row span the full grid width, while each wallpaper takes
 * one of the two columns.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.support.v7.widget.GridLayoutManager;

class WallpaperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CategoryWallpaperFragment fragment;

    WallpaperSpanSizeLookup(CategoryWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return this.fragment.wallpaperAdapter.isProgressPosition(position) ? this.fragment.gridLayoutManager.getSpanCount() : 1;
    }
}
