/*
 * Requests the next category page when the endless-scroll listener asks for more, or removes the
 * progress row once the activity has flagged that no pages remain.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.EndlessScrollListener;

class CatScrollListener extends EndlessScrollListener {

    final WallpaperByCatActivity activity;

    CatScrollListener(WallpaperByCatActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {

        if (!activity.isOver) {
            // A zero delay still defers the reload to a later turn of this thread's message loop,
            // outside the scroll callback.
            new Handler().postDelayed(new ScrollReloadRunnable(this), 0);
        } else {
            activity.adapter.hideProgressBar();
        }
    }

}
