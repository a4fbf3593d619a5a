/*
 * Opens WallPaperDetailsActivity for a tapped category wallpaper, passing only its index under
 * "pos".
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;

class CategoryWallpaperClickListener implements InterstitialClickListener {
    final CategoryWallpaperFragment fragment;

    CategoryWallpaperClickListener(CategoryWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, String tag) {
        Intent intent = new Intent(this.fragment.getActivity(), WallPaperDetailsActivity.class);
        intent.putExtra("pos", position);
        // The detail screen gets its list from the static AppConstants.wallpaperList, so that list
        // is refilled from the fragment's wallpapers before the start, which keeps the index in
        // step with it.
        AppConstants.wallpaperList.clear();
        AppConstants.wallpaperList.addAll(this.fragment.wallpapers);
        this.fragment.startActivity(intent);
    }
}
