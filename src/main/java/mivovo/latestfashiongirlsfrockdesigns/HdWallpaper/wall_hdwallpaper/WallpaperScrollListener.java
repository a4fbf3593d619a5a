/*
 * Drives paging for CategoryWallpaperFragment. Each onLoadMore posts a WallpaperLoadMoreRunnable
 * while more pages may exist; once the fragment is exhausted, it only hides the adapter's loading
 * footer.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.EndlessScrollListener;

class WallpaperScrollListener extends EndlessScrollListener {
    final CategoryWallpaperFragment fragment;

    WallpaperScrollListener(CategoryWallpaperFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        if (!this.fragment.exhausted) {
            // The zero delay defers the load past this scroll callback. The page arguments go
            // unused, because the fragment keeps its own pageNumber.
            new Handler().postDelayed(new WallpaperLoadMoreRunnable(this), 0);
        } else {
            this.fragment.wallpaperAdapter.hideProgressBar();
        }
    }
}
