/*
 * Forwards a tapped GIF position to the fragment's AdManager.dispatchWithAds, with an empty string
 * as the tag.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;

class GifPageListener implements ItemPositionListener {
    final GifListFragment fragment;

    GifPageListener(GifListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        this.fragment.adManager.dispatchWithAds(position, "");
    }
}
