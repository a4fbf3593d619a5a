package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

/**
 * Reads the streams of a YouTube link for the download dialog: one button per quality, or, when
 * no stream could be read, a message and the dialog closed.
 */
class FormatListCallback extends YouTubeExtractor {
    final vid_ActivityVideoDetails activity;

    FormatListCallback(vid_ActivityVideoDetails activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {
        // The spinner is hidden first, so it goes away on both the failure and the success path.
        activity.dialogProgress.setVisibility(View.GONE);
        if (ytFiles == null) {
            activity.showToast(activity.getString(R.string.no_data));
            activity.dialog.dismiss();
            return;
        }
        // A new list per extraction, so options from an earlier link never carry over.
        activity.qualityOptions = new ArrayList<>();
        for (int i = 0; i < ytFiles.size(); i++) {
            // Each stream is passed together with the whole set it came from.
            activity.addQualityOption(ytFiles.get(ytFiles.keyAt(i)), ytFiles);
        }
        for (vid_ActivityVideoDetails.QualityOption option : activity.qualityOptions) {
            // Buttons are added only after every stream has been read, and in list order.
            activity.addQualityButton(videoMeta.getTitle(), option);
        }
    }
}
