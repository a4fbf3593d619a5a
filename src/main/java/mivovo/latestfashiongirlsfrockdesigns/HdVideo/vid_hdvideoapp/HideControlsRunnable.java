package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

/**
 * The auto-hide timer: hides the chrome around the player when it fires.
 */
class HideControlsRunnable implements Runnable {
    final vid_ActivityServerVideo activity;

    HideControlsRunnable(vid_ActivityServerVideo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Holds no steps of its own; all the hiding is done in hideChrome.
        activity.hideChrome();
    }
}
