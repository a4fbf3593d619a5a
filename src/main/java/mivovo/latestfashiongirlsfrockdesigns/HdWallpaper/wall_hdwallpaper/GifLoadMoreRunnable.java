/*
 * Posted by GifScrollListener to fetch the next GIF page. It marks the fragment's adapter as
 * initialized, then calls loadGifs.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

class GifLoadMoreRunnable implements Runnable {
    final GifScrollListener scrollListener;

    GifLoadMoreRunnable(GifScrollListener gifScrollListener) {
        this.scrollListener = gifScrollListener;
    }

    @Override
    public void run() {
        this.scrollListener.fragment.adapterInitialized = true;
        this.scrollListener.fragment.loadGifs();
    }
}
