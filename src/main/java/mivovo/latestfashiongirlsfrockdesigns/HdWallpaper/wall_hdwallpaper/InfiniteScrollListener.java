/*
 * Connects paging to the wallpaper tab's scrolling. The EndlessScrollListener base calls
 * onLoadMore, which either hides the adapter's loading row once the fragment has marked the data
 * exhausted, or posts a ScrollLoadRunnable to fetch the next page.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.EndlessScrollListener;

/**
 * Requests more pages as the list nears its end, until the exhausted flag is set.
 */
class InfiniteScrollListener extends EndlessScrollListener {
    final WallpaperTabFragment fragment;

    InfiniteScrollListener(WallpaperTabFragment wallpaperFragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = wallpaperFragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        if (this.fragment.exhausted) {
            this.fragment.wallpaperAdapter.hideProgressBar();
            return;
        }
        // A zero delay still runs the load on a later pass of the looper, not inside the scroll
        // callback. new Handler() binds to the current thread's looper, so this must be called on
        // a looper thread.
        new Handler().postDelayed(new ScrollLoadRunnable(this), 0);
    }
}
