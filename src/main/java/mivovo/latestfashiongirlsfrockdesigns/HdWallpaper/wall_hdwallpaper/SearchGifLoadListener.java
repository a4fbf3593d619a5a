/*
 * Runs the GIF search screen through one load. On start it empties the results and hides
 * everything but the spinner. When the GIFs arrive it appends them, hides the spinner and rebuilds
 * the adapter.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.items.GifItem;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.GifItemsCallback;

class SearchGifLoadListener implements GifItemsCallback {

    final wall_SearchGIFActivity activity;

    SearchGifLoadListener(wall_SearchGIFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Clearing at the start means each search replaces the earlier results instead of adding
        // to them.
        activity.items.clear();
        activity.recyclerView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGifsLoaded(String result, ArrayList<GifItem> list) {

        activity.items.addAll(list);
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.setupAdapter();
    }
}
