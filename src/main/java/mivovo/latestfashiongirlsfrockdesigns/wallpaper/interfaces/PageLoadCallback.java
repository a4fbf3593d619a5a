package mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

/**
 * A page of wallpapers: result is "true" or "false", an empty list means no more pages.
 */
public interface PageLoadCallback {
    /**
     * WallpaperListTask calls this on the main thread before the load starts.
     */
    void onStart();

    void onWallpapersLoaded(String result, ArrayList<Wallpaper> list);
}
