/*
 * Refreshes the wallpaper details screen each time the pager selects a page: like state, rating
 * bar, image, title and extra info, all read from AppConstants.wallpaperList at the pager's
 * current index.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.support.v4.view.ViewPager;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;

class WallPaperPageChangeListener implements ViewPager.OnPageChangeListener {

    final WallPaperDetailsActivity activity;

    WallPaperPageChangeListener(WallPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        int pos = activity.viewPager.getCurrentItem();
        activity.showLikeState();
        // The rating is kept as text and may have been rewritten by WallPaperRateCallback; "4.0"
        // shows four stars, while null or non-numeric text throws.
        activity.ratingBar.setRating(Float.parseFloat(AppConstants.wallpaperList.get(pos).getRating()));
        activity.loadImage(AppConstants.wallpaperList.get(pos).getImageUrl());
        activity.titleView.setText(AppConstants.wallpaperList.get(pos).getTitle());
        activity.loadWallInfo(pos);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
