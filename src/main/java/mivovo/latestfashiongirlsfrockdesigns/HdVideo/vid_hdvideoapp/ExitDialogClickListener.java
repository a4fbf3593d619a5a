/*
 * Closes vid_MainActivity when the exit dialog's positive choice is tapped. The which argument and
 * the dialog itself are not read.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.content.DialogInterface;

/**
 * The exit dialog's yes button: leaves vid_MainActivity.
 */
class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final vid_MainActivity activity;

    ExitDialogClickListener(vid_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
