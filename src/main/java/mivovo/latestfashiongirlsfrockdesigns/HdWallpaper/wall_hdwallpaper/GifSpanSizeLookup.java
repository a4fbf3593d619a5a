/*
 * Gives the GIF adapter's progress row the full grid width and every other item one span, so GIFs
 * sit two per row with the footer beneath them.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.support.v7.widget.GridLayoutManager;

class GifSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final GifListFragment fragment;

    GifSpanSizeLookup(GifListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // getSpanCount() is the grid's span count, 2 here.
        return this.fragment.gifAdapter.isProgressPosition(position) ? this.fragment.layoutManager.getSpanCount() : 1;
    }
}
