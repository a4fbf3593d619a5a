/*
 * Hides vid_ActivityServerVideo's support action bar when run. The null check covers an activity
 * that was given no action bar, where there is nothing to hide.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.support.v7.app.ActionBar;

/**
 * Hides the support action bar, if the activity has one.
 */
class HideActionBarRunnable implements Runnable {
    final vid_ActivityServerVideo activity;

    HideActionBarRunnable(vid_ActivityServerVideo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
