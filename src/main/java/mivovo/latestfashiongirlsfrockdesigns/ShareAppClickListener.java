/*
 * Shares a plain-text message with the app's name and its Play Store page, built from the app_name
 * string and the running package name, through the system chooser.
 */
package mivovo.latestfashiongirlsfrockdesigns;

import android.content.Intent;
import android.view.View;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

/**
 * "Share app" clicked, share the app's Play Store link as plain text
 */
class ShareAppClickListener implements View.OnClickListener {
    final LuncherActivity activity;

    ShareAppClickListener(LuncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String text = activity.getString(R.string.app_name) + " - https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        // A null title leaves the chooser's heading to the system.
        activity.startActivity(Intent.createChooser(share, null));
    }
}
