package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.common.interfaces.ItemPositionListener;

/**
 * Passes a tap in the most viewed row to the loader tagged "viewed".
 */
class ViewedItemClickListener implements ItemPositionListener {
    final HomeFragment fragment;

    ViewedItemClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onClickListener(int position) {
        fragment.loader.dispatchWithAds(position, "viewed");
    }
}
