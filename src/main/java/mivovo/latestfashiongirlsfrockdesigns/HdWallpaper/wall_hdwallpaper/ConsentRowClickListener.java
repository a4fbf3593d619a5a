/*
 * Clicking the view it is attached to opens the consent form through the settings activity's
 * consentHelper.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

class ConsentRowClickListener implements View.OnClickListener {

    final wall_SettingActivity activity;

    ConsentRowClickListener(wall_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.consentHelper.showConsentForm();
    }
}
