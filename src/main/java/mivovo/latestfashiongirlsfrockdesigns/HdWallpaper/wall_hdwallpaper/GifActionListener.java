package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.gif.interfaces.ActionListener;

/**
 * Same as the wallpaper listener but reads AppConstants.gifs, and offers only save and share; pos
 * is not used.
 */
class GifActionListener implements ActionListener {
    final wall_GIFsDetailsActivity activity;

    GifActionListener(wall_GIFsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int pos, String str) {
        switch (str) {
            case "wall_download":
                activity.new ActionTask("save").execute(AppConstants.gifs.get(activity.viewPager.getCurrentItem()).getUrl());
                break;
            case "share":
                activity.new ActionTask("share").execute(AppConstants.gifs.get(activity.viewPager.getCurrentItem()).getUrl());
        }
    }
}
