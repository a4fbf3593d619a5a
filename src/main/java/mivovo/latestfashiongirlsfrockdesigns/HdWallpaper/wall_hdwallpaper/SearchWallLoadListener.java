package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.PageLoadCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

class SearchWallLoadListener implements PageLoadCallback{

    final wall_SearchWallActivity searchWallActivity;

    SearchWallLoadListener(wall_SearchWallActivity activity) {
        this.searchWallActivity = activity;
    }

    @Override
    public void onWallpapersLoaded(String purl, ArrayList<Wallpaper> arrayList) {
        // The list was cleared in onStart, so it holds only this search's results before the
        // adapter is rebuilt.
        this.searchWallActivity.items.addAll(arrayList);
        this.searchWallActivity.progressBar.setVisibility(View.INVISIBLE);
        this.searchWallActivity.setupAdapter();
    }

    @Override
    public void onStart() {
        // Clearing here keeps a repeated search from adding to the old results.
        this.searchWallActivity.items.clear();
        this.searchWallActivity.recyclerView.setVisibility(View.GONE);
        this.searchWallActivity.emptyView.setVisibility(View.GONE);
        this.searchWallActivity.progressBar.setVisibility(View.VISIBLE);
    }
}
