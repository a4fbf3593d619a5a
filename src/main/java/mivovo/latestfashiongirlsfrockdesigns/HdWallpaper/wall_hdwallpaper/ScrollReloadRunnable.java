package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

/**
 * Marks the load as scroll-triggered, then requests the next page.
 */
class ScrollReloadRunnable implements Runnable {

    final CatScrollListener scroller;

    ScrollReloadRunnable(CatScrollListener customLoader) {
        this.scroller = customLoader;
    }

    @Override
    public void run() {
        scroller.activity.isScroll = true;
        scroller.activity.loadWallpapers();
    }
}
