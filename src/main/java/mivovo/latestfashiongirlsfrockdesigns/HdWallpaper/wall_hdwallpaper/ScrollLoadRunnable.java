/*
 * Runs one deferred page load for the wallpaper tab. It sets the fragment's adapterInitialized
 * flag to true first, so loadWallpapers already sees the flag set.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

class ScrollLoadRunnable implements Runnable {
    final InfiniteScrollListener owner;

    ScrollLoadRunnable(InfiniteScrollListener infiniteScrollListener) {
        owner = infiniteScrollListener;
    }

    @Override
    public void run() {
        owner.fragment.adapterInitialized = true;
        owner.fragment.loadWallpapers();
    }
}
