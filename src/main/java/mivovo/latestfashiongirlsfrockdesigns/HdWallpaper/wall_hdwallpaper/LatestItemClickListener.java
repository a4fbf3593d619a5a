package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;

/**
 * Passes a tap in the latest row to the ad manager tagged "latest".
 */
class LatestItemClickListener implements ItemPositionListener {
    final HomeFragment fragment;

    LatestItemClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.adManager.dispatchWithAds(position, "latest");
    }
}
