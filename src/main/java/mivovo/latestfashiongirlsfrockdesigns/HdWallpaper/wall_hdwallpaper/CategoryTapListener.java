/*
 * Passes each tapped category position to the fragment's AdManager with an empty tag; onCreateView
 * creates that AdManager before registering this listener.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.RecyclerItemClickListener;

class CategoryTapListener implements RecyclerItemClickListener.OnItemClickListener {

    final CategoryFragment fragment;

    CategoryTapListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.adManager.dispatchWithAds(position, "");
    }
}
