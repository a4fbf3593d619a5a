// Stand-in for at.huber.youtubeExtractor.YouTubeExtractor (HaarigerHarald android-youtubeExtractor, not served here; the project's obfuscated b.a.a).
// YouTube cannot be reached here: every extraction answers onExtractionComplete with no streams
// (null), posted on the main looper.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

public abstract class YouTubeExtractor {
    public YouTubeExtractor(Context context) {
    }

    /**
     * The arguments are ignored, whereas the library extracts on a background thread.
     */
    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onExtractionComplete(null, null);
            }
        });
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);
}
