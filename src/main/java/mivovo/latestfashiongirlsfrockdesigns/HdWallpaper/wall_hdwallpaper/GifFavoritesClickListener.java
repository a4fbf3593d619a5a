/*
 * Opens wall_GIFsDetailsActivity at the chosen position; the GIFs go over through the shared
 * static AppConstants.gifList, which is cleared and refilled from the fragment's list before the
 * activity starts, so the index refers to that list.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;

class GifFavoritesClickListener implements InterstitialClickListener {

    final GifFavoritesFragment fragment;

    GifFavoritesClickListener(GifFavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, String tag) {
        Intent intent = new Intent(fragment.getActivity(), wall_GIFsDetailsActivity.class);
        intent.putExtra("pos", position);
        AppConstants.gifList.clear();
        AppConstants.gifList.addAll(fragment.gifs);
        fragment.startActivity(intent);
    }
}
