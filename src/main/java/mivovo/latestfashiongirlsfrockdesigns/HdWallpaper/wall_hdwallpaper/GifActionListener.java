/*
 * Runs a save or share ActionTask on the URL of the GIF at the pager's current index in
 * AppConstants.gifList, read when the callback runs rather than passed in. Any other action name
 * does nothing.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;

/**
 * Same as the wallpaper listener but reads AppConstants.gifList, and offers only save and share; the
 * position is not used.
 */
class GifActionListener implements InterstitialClickListener {
    final wall_GIFsDetailsActivity activity;

    GifActionListener(wall_GIFsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String action) {
        // Switching on a String throws NullPointerException if action is null; "wall_download" and
        // "share" are the names the GIF download and share click listeners send.
        switch (action) {
            case "wall_download":
                activity.new ActionTask("save").execute(AppConstants.gifList.get(activity.viewPager.getCurrentItem()).getUrl());
                break;
            case "share":
                activity.new ActionTask("share").execute(AppConstants.gifList.get(activity.viewPager.getCurrentItem()).getUrl());
        }
    }
}
