/*
 * Opens WallPaperDetailsActivity at the chosen position; the wallpapers go over through the shared
 * static AppConstants.wallpaperList, which is cleared and refilled from the favourites fragment's
 * list first so the index matches it.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;

class WallPaperClickListener implements InterstitialClickListener {

    final FavoritesFragment fragment;

    WallPaperClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, String tag) {
        Intent intent = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
        intent.putExtra("pos", position);
        AppConstants.wallpaperList.clear();
        AppConstants.wallpaperList.addAll(fragment.wallpapers);
        fragment.startActivity(intent);
    }
}
