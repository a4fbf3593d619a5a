/*
 * Posted by WallpaperScrollListener to load the next category page. It sets adapterInitialized to
 * true, then calls loadWallpapers, which requests the current pageNumber.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

class WallpaperLoadMoreRunnable implements Runnable {
    final WallpaperScrollListener scrollListener;

    WallpaperLoadMoreRunnable(WallpaperScrollListener wallpaperScrollListener) {
        this.scrollListener = wallpaperScrollListener;
    }

    @Override
    public void run() {
        // further pages only refresh the existing adapter
        this.scrollListener.fragment.adapterInitialized = true;
        this.scrollListener.fragment.loadWallpapers();
    }
}
