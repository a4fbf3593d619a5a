package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.view.View;

/**
 * The details screen's download button: opens the quality dialog for the video's YouTube link.
 */
class DownloadDialogClickListener implements View.OnClickListener {
    final vid_ActivityVideoDetails activity;

    DownloadDialogClickListener(vid_ActivityVideoDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each tap makes a new helper, which replaces the one the activity held before.
        activity.downloadDialog = activity.new DownloadDialogHelper();
        activity.downloadDialog.show(activity, activity.youtubeLink);
    }
}
