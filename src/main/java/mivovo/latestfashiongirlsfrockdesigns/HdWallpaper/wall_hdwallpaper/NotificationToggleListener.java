/*
 * Writes each change of the settings switch to the activity's preferences through
 * setNotificationEnabled and logs the new state; preferences must be set before the switch can
 * change.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.util.Log;
import android.widget.CompoundButton;

class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {

    final wall_SettingActivity activity;

    NotificationToggleListener(wall_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Log.e("aaa-noti", "" + isChecked);
        activity.preferences.setNotificationEnabled(isChecked);
    }
}
