/*
 * Reacts to page selection in CategoryTabFragment's pager. It sets the host VidMainActivity's
 * toolbar title to the selected category's name and refreshes the pager adapter. The scroll
 * callbacks do nothing.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.support.v4.view.ViewPager;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;

class PageChangeListener
        implements ViewPager.OnPageChangeListener {
    final CategoryTabFragment outer;
    final CategoryTabFragment.TabPagerAdapter adapter;

    PageChangeListener(CategoryTabFragment fragment, CategoryTabFragment.TabPagerAdapter pagerAdapter) {
        outer = fragment;
        adapter = pagerAdapter;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ((VidMainActivity)outer.getActivity()).setToolbarTitle(outer.categories.get(position).getName());
        adapter.notifyDataSetChanged();
    }
}
