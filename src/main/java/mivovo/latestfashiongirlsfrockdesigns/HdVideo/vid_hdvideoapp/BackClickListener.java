/*
 * Forwards a tap on the player's back arrow to vid_ActivityServerVideo.onBackPressed, so the arrow
 * acts like the system back key.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.view.View;

/**
 * The back arrow on the player's toolbar.
 */
class BackClickListener implements View.OnClickListener {
    final vid_ActivityServerVideo activity;

    BackClickListener(vid_ActivityServerVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
