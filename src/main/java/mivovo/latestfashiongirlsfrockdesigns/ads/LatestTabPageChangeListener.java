/*
 * Keeps the toolbar title in step with the ViewPager of LatestVideoTabFragment. Each newly
 * selected page sets the title to the name at the same index in the fragment's categories list, so
 * pages and list entries must share order. Scroll events are ignored.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.support.v4.view.ViewPager;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;

class LatestTabPageChangeListener implements ViewPager.OnPageChangeListener {
    final LatestVideoTabFragment fragment;

    LatestTabPageChangeListener(LatestVideoTabFragment latestVideoTabFragment) {
        fragment = latestVideoTabFragment;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ((VidMainActivity) fragment.getActivity()).setToolbarTitle((fragment.categories.get(position)).getName());
    }
}
