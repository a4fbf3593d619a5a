/*
 * Runs the wallpaper search screen through one load. onStart empties items, hides the grid and
 * empty view, and shows the progress bar. onWallpapersLoaded appends the results, hides the bar
 * and calls setupAdapter, whose empty-state check then picks the grid or the empty view.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.PageLoadCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

class SearchWallLoadListener implements PageLoadCallback{

    final wall_SearchWallActivity activity;

    SearchWallLoadListener(wall_SearchWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWallpapersLoaded(String result, ArrayList<Wallpaper> list) {
        this.activity.items.addAll(list);
        this.activity.progressBar.setVisibility(View.INVISIBLE);
        this.activity.setupAdapter();
    }

    @Override
    public void onStart() {
        // Clearing before the task delivers keeps a new load from stacking on old results.
        this.activity.items.clear();
        this.activity.recyclerView.setVisibility(View.GONE);
        this.activity.emptyView.setVisibility(View.GONE);
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
}
