/*
 * Passes each tapped favourite GIF position to the fragment's AdManager with an empty tag; the
 * AdManager is created in onCreateView before the adapter gets this listener.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;

class GifFavoritesPositionListener implements ItemPositionListener {

    final GifFavoritesFragment fragment;

    GifFavoritesPositionListener(GifFavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.adManager.dispatchWithAds(position, "");
    }
}
