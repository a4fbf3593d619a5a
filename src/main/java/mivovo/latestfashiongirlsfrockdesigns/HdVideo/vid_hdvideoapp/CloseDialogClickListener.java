package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.view.View;

/**
 * The close button of the download dialog, which is not cancelable otherwise.
 */
class CloseDialogClickListener implements View.OnClickListener {
    final vid_ActivityVideoDetails.DownloadDialogHelper helper;

    CloseDialogClickListener(vid_ActivityVideoDetails.DownloadDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog through the helper this listener was built with, not through the view.
        helper.dismiss();
    }
}
