/*
 * Maps the settings switch to the ad consent SDK's stored status: checked sets PERSONALIZED and
 * unchecked NON_PERSONALIZED, each change written at once through ConsentInformation for the
 * activity and logged.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.util.Log;
import android.widget.CompoundButton;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

class ConsentToggleListener implements CompoundButton.OnCheckedChangeListener {

    final wall_SettingActivity activity;

    ConsentToggleListener(wall_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Log.e("aaa-consent", "" + isChecked);
        if (isChecked) {
            // A programmatic setChecked that changes the state also lands here.
            ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.PERSONALIZED);
        } else {
            ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        }
    }
}
