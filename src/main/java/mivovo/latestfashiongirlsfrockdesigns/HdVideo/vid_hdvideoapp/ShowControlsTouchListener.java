package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the player restarts the auto-hide timer (3 s); the touch itself is left to the
 * player, which shows its controls.
 */
class ShowControlsTouchListener implements View.OnTouchListener {
    final vid_ActivityServerVideo activity;

    ShowControlsTouchListener(vid_ActivityServerVideo activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every touch event, including each move within one gesture, pushes the hide back to 3000
        // ms from now.
        activity.scheduleAutoHide(3000);
        return false;
    }
}
