package mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.items.GifItem;

/**
 * A page of GIFs: result is "true" or "false", an empty list means no more pages.
 */
public interface GifItemsCallback {
    /**
     * GifListTask calls this on the main thread before the load starts.
     */
    void onStart();

    void onGifsLoaded(String result, ArrayList<GifItem> list);
}
