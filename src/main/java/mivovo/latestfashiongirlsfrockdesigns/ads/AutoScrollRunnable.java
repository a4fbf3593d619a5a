/*
 * Moves a ViewPager slider one page per run, wrapping around the slide count, and then passes the
 * pager to the fragment's scheduleSlide. Nothing is scheduled when sliderAdapter is null or the
 * pager is empty, and any exception is logged rather than thrown on the UI thread.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.support.v4.view.ViewPager;
import android.util.Log;

class AutoScrollRunnable implements Runnable {
    final HomeFragment fragment;
    final ViewPager pager;

    AutoScrollRunnable(HomeFragment homeFragment, ViewPager viewPager) {
        this.fragment = homeFragment;
        this.pager = viewPager;
    }

    @Override
    public void run() {
        try {
            if (this.fragment.sliderAdapter != null && this.pager.getAdapter().getCount() > 0) {
                // Modulo wraps the shared counter, e.g. pageCounter 4 with 3 slides shows page 1,
                // and the counter becomes 5.
                int currentSlidePage = this.fragment.pageCounter % this.fragment.sliderAdapter.getCount();
                this.fragment.pageCounter++;
                this.pager.setCurrentItem(currentSlidePage);
                this.fragment.scheduleSlide(this.pager);
            }
        } catch (Exception e) {
            Log.e("TAG", "auto scroll pager error.", e);
        }
    }
}
