/*
 * Opens WallpaperActivity with "pos" 1 from the most viewed row's "all" button. The clicked view
 * is not used, and the value sits between the latest and top rated indexes.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;
import android.view.View;

class OpenViewedAllListener implements View.OnClickListener {
    final HomeFragment fragment;

    OpenViewedAllListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), WallpaperActivity.class);
        i.putExtra("pos", 1);
        fragment.startActivity(i);
    }
}
