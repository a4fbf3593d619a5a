package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;

/**
 * Turns an action name from the ad dispatch into an ActionTask for the wallpaper on the pager's
 * current page; the position argument is not used.
 */
class WallPaperActionListener implements InterstitialClickListener {
    final WallPaperDetailsActivity activity;

    WallPaperActionListener(WallPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String action) {
        switch (action) {
            case "wall_download":
                activity.new ActionTask("save").execute(AppConstants.wallpaperList.get(activity.viewPager.getCurrentItem()).getUrl());
                break;
            case "share":
                activity.new ActionTask("share").execute(AppConstants.wallpaperList.get(activity.viewPager.getCurrentItem()).getUrl());
                break;
            case "set":
                // "set" exists only here; the GIF listener has no set action.
                activity.new ActionTask("set").execute(AppConstants.wallpaperList.get(activity.viewPager.getCurrentItem()).getUrl());
        }
    }
}
