package mivovo.latestfashiongirlsfrockdesigns;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "More free apps" clicked, open the Play Store to show all free apps
 */
class MoreAppsClickListener implements View.OnClickListener {
    /**
     * Held so the click can start an activity from the launcher's context.
     */
    final LuncherActivity activity;

    MoreAppsClickListener(LuncherActivity launcherActivity) {
        activity = launcherActivity;
    }

    @Override
    public void onClick(View view) {
        // Open all free apps page of play store
        try {
            // If no app can handle the URL, the click silently does nothing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.moreAppsUrl)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
