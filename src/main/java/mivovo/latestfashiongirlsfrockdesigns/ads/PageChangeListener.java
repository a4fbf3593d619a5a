package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.support.v4.view.ViewPager;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_MainActivity;

/**
 * Updates the action bar title on every page change.
 */
class PageChangeListener
        implements ViewPager.f_2 {
    final CategoryTabFragment outer;
    final CategoryTabFragment.TabPagerAdapter adapter;

    PageChangeListener(CategoryTabFragment fragment, CategoryTabFragment.TabPagerAdapter pagerAdapter) {
        outer = fragment;
        adapter = pagerAdapter;
    }

    @Override
    public void a(int state) {
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
    }

    @Override
    public void b(int position) {
        ((vid_MainActivity)outer.ba()).setActionBarTitle(outer.categories.get(position).getUrl());
        // Refreshes the pager after each page change.
        adapter.b();
    }
}
