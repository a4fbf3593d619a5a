// Stand-in for com.google.android.youtube.player.YouTubePlayer (YouTube Android Player API, YouTubeAndroidPlayerApi.jar, not served here):
// the player interface, its provider and its initialization listener, as the project uses them.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void cueVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
