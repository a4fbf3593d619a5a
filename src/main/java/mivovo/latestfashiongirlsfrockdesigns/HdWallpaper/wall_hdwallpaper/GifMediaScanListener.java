/*
 * Receives the media scanner's completion for a saved GIF; onScanCompleted ignores the path and
 * URI, and the save task is only stored.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.media.MediaScannerConnection;
import android.net.Uri;

class GifMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final wall_GIFsDetailsActivity.SaveGifTask saveTask;

    GifMediaScanListener(wall_GIFsDetailsActivity.SaveGifTask saveTask) {
        this.saveTask = saveTask;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
