// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult (YouTube Android Player API, YouTubeAndroidPlayerApi.jar, not served here):
// the outcome of initializing a player. The stand-in player always initializes, so only SUCCESS
// is named.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new Dialog(activity);
    }
}
