/*
 * Handles each category page result for CategoryWallpaperFragment. Each non-empty page is copied
 * into the local cache under "catlist" and appended to the fragment's list. An empty page marks
 * the category exhausted, which stops further scrolling loads.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.PageLoadCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

class CategoryLoadCallback implements PageLoadCallback {
    final CategoryWallpaperFragment fragment;

    CategoryLoadCallback(CategoryWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // This runs only before the first page has arrived. The category's cached rows are dropped
        // so the download can refill them, and the full-screen spinner is shown.
        if (this.fragment.wallpapers.size() == 0) {
            this.fragment.wallpaperCache.removeCategoryWallpapers("catlist", this.fragment.categoryId);
            this.fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWallpapersLoaded(String result, ArrayList<Wallpaper> list) {
        if (list.size() == 0) {
            this.fragment.exhausted = true;
            // On an empty first page no adapter has been built yet, so this call throws, and the
            // catch branch hides the spinner and shows the empty text instead.
            try {
                this.fragment.wallpaperAdapter.hideProgressBar();
            } catch (Exception e) {
                this.fragment.progressBar.setVisibility(View.INVISIBLE);
                this.fragment.updateEmptyState();
                e.printStackTrace();
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                this.fragment.wallpaperCache.addWallpaper(list.get(i), "catlist");
            }
            // pageNumber advances only on a non-empty page; after page 1 returns items, the next
            // request asks for page 2.
            this.fragment.pageNumber++;
            this.fragment.wallpapers.addAll(list);
            this.fragment.progressBar.setVisibility(View.INVISIBLE);
            this.fragment.setupAdapter();
        }
    }
}
