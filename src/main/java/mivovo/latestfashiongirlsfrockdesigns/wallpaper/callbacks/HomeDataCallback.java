/*
 * Notified when the home data load starts, then given the result text and three wallpaper lists:
 * latest, most viewed and most rated.
 */
package mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

public interface HomeDataCallback {
    void onStart();

    void onHomeDataLoaded(String result, ArrayList<Wallpaper> latest, ArrayList<Wallpaper> mostViewed, ArrayList<Wallpaper> mostRated);
}
