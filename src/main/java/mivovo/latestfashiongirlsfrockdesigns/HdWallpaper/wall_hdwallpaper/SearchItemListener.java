package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.common.listeners.ItemPositionListener;

class SearchItemListener implements ItemPositionListener {

    final wall_SearchWallActivity activity;

    SearchItemListener(wall_SearchWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // Routes the selection through the ad helper, which decides when to open the item.
        activity.adsHelper.dispatchWithAds(position, "");
    }
}
