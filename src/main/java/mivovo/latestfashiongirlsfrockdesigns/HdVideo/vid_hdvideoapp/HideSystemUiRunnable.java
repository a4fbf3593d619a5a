package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.view.View;

/**
 * Posted by hideChrome once the action bar is gone: puts the player into immersive full screen,
 * hiding the status and navigation bars.
 */
class HideSystemUiRunnable implements Runnable {
    final vid_ActivityServerVideo activity;

    HideSystemUiRunnable(vid_ActivityServerVideo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // IMMERSIVE_STICKY hides the bars again after a swipe shows them for a moment. The LAYOUT_
        // flags lay the player out at full size, so it does not jump when the bars change.
        activity.player.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
