/*
 * Sets the activity's isScroll flag and then calls loadWallpapers, so the flag is already set
 * during that load.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

class ScrollReloadRunnable implements Runnable {

    final CatScrollListener scrollListener;

    ScrollReloadRunnable(CatScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        scrollListener.activity.isScroll = true;
        scrollListener.activity.loadWallpapers();
    }
}
