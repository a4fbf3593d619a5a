/*
 * Forwards each tapped search result position to the search activity's adsHelper with an empty
 * tag, which must exist before the first tap.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;

class SearchItemListener implements ItemPositionListener {

    final wall_SearchWallActivity activity;

    SearchItemListener(wall_SearchWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.adsHelper.dispatchWithAds(position, "");
    }
}
