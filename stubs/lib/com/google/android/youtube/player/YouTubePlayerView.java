// Stand-in for com.google.android.youtube.player.YouTubePlayerView (YouTube Android Player API, YouTubeAndroidPlayerApi.jar, not served here).
// YouTube cannot be reached here, so the view draws nothing: initialize() hands its listener
// (onInitializationSuccess, posted on the main looper) a player that only keeps the id of the
// video it was asked to cue, in the field cuedVideoId.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final StandInPlayer player = new StandInPlayer();

    /**
     * Accepts any context; the real view throws unless it is a YouTubeBaseActivity.
     */
    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    /** Stand-in only: the player the view hands out. */
    private static final class StandInPlayer implements YouTubePlayer {
        private String cuedVideoId;

        @Override
        public void cueVideo(String videoId) {
            cuedVideoId = videoId;
        }
    }
}
