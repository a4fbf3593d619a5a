package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.content.DialogInterface;

/**
 * The exit dialog's no button: the dialog closes by itself and the activity stays.
 */
class NoopDialogClickListener implements DialogInterface.OnClickListener {
    final vid_MainActivity activity;

    NoopDialogClickListener(vid_MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing runs here, so choosing no leaves every screen state as it was.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
