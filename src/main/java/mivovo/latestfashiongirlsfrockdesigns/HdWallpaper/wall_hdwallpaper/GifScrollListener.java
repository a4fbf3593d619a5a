/*
 * Requests another GIF page on each onLoadMore unless the fragment is exhausted; in that case it
 * only hides the adapter's loading footer.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.EndlessScrollListener;

class GifScrollListener extends EndlessScrollListener {
    final GifListFragment fragment;

    GifScrollListener(GifListFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        if (!this.fragment.exhausted) {
            // The zero delay defers the load until this scroll callback has returned. The page
            // arguments are ignored, because the fragment tracks its own pageNumber.
            new Handler().postDelayed(new GifLoadMoreRunnable(this), 0);
        } else {
            this.fragment.gifAdapter.hideProgressBar();
        }
    }
}
