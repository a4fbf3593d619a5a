package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;

class SearchWallClickListener implements InterstitialClickListener{

    final wall_SearchWallActivity searchWallActivity;

    SearchWallClickListener(wall_SearchWallActivity searchWallActivity){
        this.searchWallActivity = searchWallActivity;
    }

    @Override
    public void onItemClick(int i, String s) {
        Intent intent = new Intent(searchWallActivity, WallPaperDetailsActivity.class);
        intent.putExtra("pos", i);
        // The details screen reads the shared wallpaperList, so it is replaced with this search's
        // results before starting; pos indexes into it.
        AppConstants.wallpaperList.clear();
        AppConstants.wallpaperList.addAll(searchWallActivity.items);
        searchWallActivity.startActivity(intent);
    }
}
