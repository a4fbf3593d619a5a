package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;

/**
 * Passes a tap in the top rated row to the ad manager tagged "rated".
 */
class RatedItemClickListener implements ItemPositionListener {
    final HomeFragment fragment;

    RatedItemClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.adManager.dispatchWithAds(position, "rated");
    }
}
