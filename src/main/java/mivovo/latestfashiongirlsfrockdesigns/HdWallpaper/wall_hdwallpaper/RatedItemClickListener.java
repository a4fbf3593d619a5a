package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.common.interfaces.ItemPositionListener;

/**
 * Passes a tap in the top rated row to the loader tagged "rated".
 */
class RatedItemClickListener implements ItemPositionListener {
    final HomeFragment fragment;

    RatedItemClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onClickListener(int position) {
        fragment.loader.dispatchWithAds(position, "rated");
    }
}
