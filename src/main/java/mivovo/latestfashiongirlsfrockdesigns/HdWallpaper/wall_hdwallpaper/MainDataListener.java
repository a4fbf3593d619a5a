package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.CompletionListener;

/**
 * Once main data has loaded, the banner ad is shown.
 */
class MainDataListener implements CompletionListener {

    final wall_MainActivity activity;

    MainDataListener(wall_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.adHelper.showBanner(activity.adLayout);
    }
}
