/*
 * Hides a page's loading spinner when Picasso finishes loading its image; success and error take
 * the same step, so a failed load leaves no spinner and shows no message.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

class WallPaperImageCallback implements Callback {
    final WallPaperDetailsActivity.ImagePagerAdapter adapter;
    final ProgressBar progressBar;

    WallPaperImageCallback(WallPaperDetailsActivity.ImagePagerAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        progressBar.setVisibility(View.GONE);
    }
}
