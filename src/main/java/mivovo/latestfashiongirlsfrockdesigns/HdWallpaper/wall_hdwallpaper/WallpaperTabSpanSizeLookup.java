/*
 * Gives the wallpaper tab's grid a column span for each position by asking the adapter whether
 * that position is its progress row. With a span count of 2, that row gets a span of 2 and each
 * wallpaper a span of 1, so two wallpapers share each line.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.support.v7.widget.GridLayoutManager;

class WallpaperTabSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final WallpaperTabFragment fragment;

    WallpaperTabSpanSizeLookup(WallpaperTabFragment wallpaperFragment) {
        fragment = wallpaperFragment;
    }

    // The loader row takes the full width of the grid.
    @Override
    public int getSpanSize(int position) {
        return this.fragment.wallpaperAdapter.isProgressPosition(position) ? this.fragment.layoutManager.getSpanCount() : 1;
    }
}
