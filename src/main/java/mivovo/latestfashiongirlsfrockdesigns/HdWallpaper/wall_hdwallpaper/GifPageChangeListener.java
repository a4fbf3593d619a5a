/*
 * Refreshes the GIF details screen each time the pager selects a page: like state, rating bar,
 * image, title and extra info, all read from AppConstants.gifList at the pager's current index.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.support.v4.view.ViewPager;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;

class GifPageChangeListener implements ViewPager.OnPageChangeListener {

    final wall_GIFsDetailsActivity activity;

    GifPageChangeListener(wall_GIFsDetailsActivity detailsActivity) {
        activity = detailsActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        int pos = activity.viewPager.getCurrentItem();
        activity.showLikeState();
        // The rating is stored as text, so "3.5" shows three and a half stars; null or non-numeric
        // text throws.
        activity.ratingBar.setRating(Float.parseFloat(AppConstants.gifList.get(pos).getRating()));
        activity.loadImage(AppConstants.gifList.get(pos).getImageUrl());
        activity.titleView.setText(AppConstants.gifList.get(pos).getTitle());
        activity.loadGifInfo(pos);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
