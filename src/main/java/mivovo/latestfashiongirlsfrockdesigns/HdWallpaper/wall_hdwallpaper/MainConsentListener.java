package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.CompletionListener;

/**
 * Once the consent flow has finished, the banner ad is shown.
 */
class MainConsentListener implements CompletionListener {

    final wall_MainActivity activity;

    MainConsentListener(wall_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // Runs only once the consent flow reports completion, and places the banner in the
        // activity's adLayout.
        activity.adHelper.showBanner(activity.adLayout);
    }
}
