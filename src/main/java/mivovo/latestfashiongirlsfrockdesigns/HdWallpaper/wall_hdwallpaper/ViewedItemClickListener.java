package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;

/**
 * Passes a tap in the most viewed row to the ad manager tagged "viewed".
 */
class ViewedItemClickListener implements ItemPositionListener {
    final HomeFragment fragment;

    ViewedItemClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.adManager.dispatchWithAds(position, "viewed");
    }
}
