/*
 * Opens the wallpaper details screen when an item in the wallpaper tab is tapped. It copies the
 * fragment's current list into the shared AppConstants.wallpaperList and passes the tapped index
 * as the "pos" extra, ignoring the name argument.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;

class CategoryItemClickListener implements InterstitialClickListener {
    final WallpaperTabFragment fragment;

    CategoryItemClickListener(WallpaperTabFragment wallpaperFragment) {
        fragment = wallpaperFragment;
    }

    @Override
    public void onItemClick(int position, String name) {
        Intent i = new Intent(fragment.getActivity(), WallPaperDetailsActivity.class);
        i.putExtra("pos", position);
        // Clearing before addAll replaces, rather than extends, whatever list an earlier screen
        // left in the shared static list, so "pos" indexes into this fragment's wallpapers. The
        // copy is in place before the activity is started.
        AppConstants.wallpaperList.clear();
        AppConstants.wallpaperList.addAll(fragment.wallpapers);
        fragment.startActivity(i);
    }
}
