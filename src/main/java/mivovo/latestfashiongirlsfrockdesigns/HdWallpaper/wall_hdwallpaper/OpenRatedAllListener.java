/*
 * Opens WallpaperActivity with "pos" 2 from the top rated row's "all" button. The clicked view is
 * not used, and this index matches the tab order used by its siblings.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;
import android.view.View;

class OpenRatedAllListener implements View.OnClickListener {
    final HomeFragment fragment;

    OpenRatedAllListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), WallpaperActivity.class);
        i.putExtra("pos", 2);
        fragment.startActivity(i);
    }
}
