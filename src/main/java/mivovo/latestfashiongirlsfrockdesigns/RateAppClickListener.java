/*
 * Opens this app's store listing, first through the market scheme and, when no installed app
 * handles it, through the store web page; both addresses are built from the package name.
 */
package mivovo.latestfashiongirlsfrockdesigns;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "Rate us" clicked, open the Play Store to allow users to rate app
 */
class RateAppClickListener implements View.OnClickListener {
    final LuncherActivity activity;

    RateAppClickListener(LuncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(goToMarket);
        }
    }
}
