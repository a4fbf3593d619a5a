package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.data.listeners.LoadStatusListener;

/**
 * When loading ends, both sections are refreshed whatever the state value is.
 */
class MainLoadListener implements LoadStatusListener {

    final wall_MainActivity activity;

    MainLoadListener(wall_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd(Boolean state) {
        activity.homeSection.refresh();
        activity.categorySection.refresh();
    }
}
