/*
 * When the consent work it is handed to completes, resyncs the settings activity's consent switch
 * through syncConsentSwitch.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.CompletionListener;

class SettingConsentListener implements CompletionListener {

    final wall_SettingActivity activity;

    SettingConsentListener(wall_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.syncConsentSwitch();
    }
}
