/*
 * Makes the progress row of the category grid span the whole row by returning the grid's span
 * count for it, while each wallpaper cell takes one span.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.support.v7.widget.GridLayoutManager;

class CatGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final WallpaperByCatActivity activity;

    CatGridSpanSizeLookup(WallpaperByCatActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.adapter.isProgressPosition(position) ? activity.gridLayoutManager.getSpanCount() : 1;
    }
}
