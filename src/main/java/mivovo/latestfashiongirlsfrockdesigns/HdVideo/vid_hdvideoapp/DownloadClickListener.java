package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.view.View;

/**
 * A quality button of the download dialog: queues the video stream and its audio stream (shown
 * as one download, the audio kept out of the notifications), named after the video and its
 * height, then closes the dialog.
 */
class DownloadClickListener implements View.OnClickListener {
    final vid_ActivityVideoDetails activity;
    final String name;
    final vid_ActivityVideoDetails.QualityOption option;

    DownloadClickListener(vid_ActivityVideoDetails activity, String name, vid_ActivityVideoDetails.QualityOption option) {
        this.activity = activity;
        this.name = name;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // Characters a file name cannot hold are dropped.
        String filename = name.replaceAll("[\\\\><\"|*?%:#/]", "");
        // -1 means the option has no height. For example, "My Video" at 720 becomes "My
        // Video-720p", and at -1 it stays "My Video".
        if (option.height != -1) {
            filename += "-" + option.height + "p";
        }
        // The ids are joined as "videoId-audioId". With only audio this is just the audio id; with
        // only video it ends in "-" and nothing is cached.
        String downloadIds = "";
        boolean hideAudio = false;
        if (option.video != null) {
            // The download title keeps the raw name; only the file name is stripped of characters.
            downloadIds += activity.enqueueDownload(option.video.getUrl(), name,
                    filename + "." + option.video.getFormat().getExt(), false);
            downloadIds += "-";
            // The audio is hidden only when a video part was queued first, so an audio-only option
            // stays visible.
            hideAudio = true;
        }
        if (option.audio != null) {
            downloadIds += activity.enqueueDownload(option.audio.getUrl(), name,
                    filename + "." + option.audio.getFormat().getExt(), hideAudio);
            // The ids of the queued pair are kept as a file name in the cache directory.
            activity.createCacheFile(downloadIds);
        }
        activity.dialog.dismiss();
    }
}
