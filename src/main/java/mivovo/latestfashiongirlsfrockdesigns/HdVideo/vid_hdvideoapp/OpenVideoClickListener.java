package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.content.Intent;
import android.view.View;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_youtube.vid_YoutubePlay;

/**
 * The details screen's play button: a YouTube video opens the YouTube player with its video id; a
 * server or local video opens the stream player with its URL and title.
 */
class OpenVideoClickListener implements View.OnClickListener {
    final vid_ActivityVideoDetails activity;

    OpenVideoClickListener(vid_ActivityVideoDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The type must match exactly, including case. Any other type matches no case, and the tap
        // does nothing.
        switch (activity.currentVideo.getVideoType()) {
            case "youtube":
                Intent youtube = new Intent(activity, vid_YoutubePlay.class);
                // Both players read the extra "id". Here it carries a YouTube video id; below it
                // carries a URL.
                youtube.putExtra("id", activity.currentVideo.getVideoId());
                activity.startActivity(youtube);
                break;
            case "server_url":
            case "local":
                Intent server = new Intent(activity, vid_ActivityServerVideo.class);
                server.putExtra("id", activity.currentVideo.getVideoUrl());
                server.putExtra("title", activity.currentVideo.getVideoTitle());
                activity.startActivity(server);
                break;
        }
    }
}
