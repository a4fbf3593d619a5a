/*
 * Opens wall_GIFsDetailsActivity for a tapped GIF, sending only its index under "pos".
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;

class GifListClickListener implements InterstitialClickListener {
    final GifListFragment fragment;

    GifListClickListener(GifListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, String tag) {
        Intent intent = new Intent(this.fragment.getActivity(), wall_GIFsDetailsActivity.class);
        intent.putExtra("pos", position);
        // The detail screen reads the static AppConstants.gifList, so it is refilled from the
        // fragment's gifs before the start, keeping the index in step.
        AppConstants.gifList.clear();
        AppConstants.gifList.addAll(this.fragment.gifs);
        this.fragment.startActivity(intent);
    }
}
