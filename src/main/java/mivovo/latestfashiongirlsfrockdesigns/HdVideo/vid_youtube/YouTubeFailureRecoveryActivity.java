/*
 * Base activity for YouTube player screens that handles initialization failures: a recoverable
 * error shows the library's error dialog with request code 1, and when that result returns the
 * player from getPlayerProvider is initialized again; any other error is shown as a long toast
 * built from the error_player string.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_youtube;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {

            errorReason.getErrorDialog(this, 1).show();
        } else {

            String errorMessage = String.format(
                    getString(R.string.error_player), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Subclasses return the player view or fragment to re-initialize on retry.
     */
    protected abstract YouTubePlayer.Provider getPlayerProvider();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // Retry initialization after returning from the error dialog
            getPlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }
}
