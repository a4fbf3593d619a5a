/*
 * Receives the media scanner's completion for a saved image; onScanCompleted ignores the path and
 * URI, and the save task is only stored.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final WallPaperDetailsActivity.SaveImageTask saveTask;

    MediaScanListener(WallPaperDetailsActivity.SaveImageTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
