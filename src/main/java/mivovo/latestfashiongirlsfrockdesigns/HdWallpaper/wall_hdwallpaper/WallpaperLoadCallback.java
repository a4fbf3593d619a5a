package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.PageLoadCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

/**
 * Handles one page fetched for the wallpaper grid: stores it locally and appends it.
 */
class WallpaperLoadCallback implements PageLoadCallback {
    final WallpaperTabFragment fragment;

    WallpaperLoadCallback(WallpaperTabFragment wallpaperFragment) {
        fragment = wallpaperFragment;
    }

    @Override
    public void onStart() {
        // Only the first page, while the list is still empty, shows the spinner.
        if (fragment.wallpapers.size() == 0) {
            // For category type 0 the stored "latest" table is cleared, so the cache holds only
            // this session's pages.
            if (fragment.categoryType == 0) {
                fragment.wallpaperCache.clearWallpapers("latest");
            }
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWallpapersLoaded(String status, ArrayList<Wallpaper> result) {
        // Ignores results that arrive after the fragment has left its activity.
        if (fragment.getActivity() != null) {
            // An empty page means the end of data: the flag stops further loads.
            if (result.size() == 0) {
                fragment.exhausted = true;
                // An empty first page leaves the spinner from onStart; it goes and the empty text
                // shows.
                fragment.progressBar.setVisibility(View.INVISIBLE);
                // Runs after exhausted is set. On a later empty page the list is not empty, so the
                // grid stays visible.
                fragment.updateEmptyState();
                // hideProgressBar is wrapped so any exception it throws here does not crash the
                // callback.
                try {
                    fragment.wallpaperAdapter.hideProgressBar();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                for (int i = 0; i < result.size(); i++) {
                    // Every page is stored under "latest", whatever the category type.
                    fragment.wallpaperCache.addWallpaper(result.get(i), "latest");
                }
                // Advances only on a non-empty page, so an empty one never skips a page number.
                fragment.pageNumber++;
                // Pages are appended in order, so the grid positions of earlier items never shift
                // as more pages arrive.
                fragment.wallpapers.addAll(result);
                // INVISIBLE, unlike GONE, keeps the bar's layout space.
                fragment.progressBar.setVisibility(View.INVISIBLE);
                // Deferred so the adapter is set up after this callback has returned.
                fragment.scheduleAdapterSetup();
            }
        }
    }
}
