/*
 * Refreshes the main screen's home and category sections once app info has loaded, whatever state
 * is reported; nothing happens when loading starts.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks.AppInfoLoadCallback;

class MainLoadListener implements AppInfoLoadCallback {

    final wall_MainActivity activity;

    MainLoadListener(wall_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onAppInfoLoaded(Boolean state) {
        activity.homeSection.refresh();
        activity.categorySection.refresh();
    }
}
