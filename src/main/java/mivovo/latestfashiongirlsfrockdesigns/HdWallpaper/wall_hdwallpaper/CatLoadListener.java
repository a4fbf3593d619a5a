/*
 * Handles page-load callbacks for one category and updates the activity. Before the first page it
 * clears that category's cached wallpapers and shows the spinner. Each non-empty page is cached,
 * appended to the activity's list and shown, and the page counter advances. An empty page marks
 * the category as finished so no further loads are requested.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.PageLoadCallback;

class CatLoadListener implements PageLoadCallback {

    final WallpaperByCatActivity activity;

    CatLoadListener(WallpaperByCatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

        // This runs only while nothing has been loaded yet, so the cache is cleared for the first
        // page and left alone for the pages after it.
        if (activity.wallpaperList.size() == 0) {

            activity.dbHelper.removeCategoryWallpapers("catlist", activity.catId);
            activity.progressBar.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onWallpapersLoaded(String result, ArrayList<Wallpaper> list) {

        if (list.size() == 0) {

            activity.isOver = true; //no more load call
            try {
                activity.adapter.hideProgressBar();
            } catch (Exception e) {
                // The empty view is shown only when hideProgressBar throws.
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.showEmptyView();
                e.printStackTrace();
            }

        } else {

            for (int i = 0; i < list.size(); i++) {
                activity.dbHelper.addWallpaper(list.get(i), "catlist");
            }

            // The counter moves only after a non-empty page; an empty page sets isOver instead.
            activity.page++;

            activity.wallpaperList.addAll(list);

            activity.progressBar.setVisibility(View.INVISIBLE);

            activity.showWallpapers();
        }
    }
}
