/*
 * Opens WallpaperActivity with "pos" 0 when the latest row's "all" button is clicked. The two
 * sibling listeners differ only in this value, using 1 and 2.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;
import android.view.View;

class OpenLatestAllListener implements View.OnClickListener {
    final HomeFragment fragment;

    OpenLatestAllListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getActivity(), WallpaperActivity.class);
        i.putExtra("pos", 0);
        fragment.startActivity(i);
    }
}
