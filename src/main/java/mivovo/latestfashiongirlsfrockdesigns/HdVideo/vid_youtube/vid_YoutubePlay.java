/*
 * Plays one YouTube video whose id comes in the launching intent's "id" extra: onCreate sets up
 * the layout and starts initializing the YouTubePlayerView, and on success the video is cued,
 * loaded without playing, unless the player restored its own state. Failures go through the base
 * class.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_youtube;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

public class vid_YoutubePlay extends YouTubeFailureRecoveryActivity {

    private String videoId;

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        if (!wasRestored) {
            player.cueVideo(videoId);

        }
    }

    @Override
    protected YouTubePlayer.Provider getPlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Requesting no title has to happen before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vid_youtube);
        videoId = (String) getIntent().getExtras().get("id");
        Log.e("id", videoId);
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);
    }
}
