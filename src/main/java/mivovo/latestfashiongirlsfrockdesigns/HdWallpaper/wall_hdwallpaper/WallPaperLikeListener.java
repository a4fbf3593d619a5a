/*
 * Adds or removes the wallpaper on the pager's current page from favourites via the activity's
 * like manager; liking passes the whole item, while unliking passes only its id.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import com.like.LikeButton;
import com.like.OnLikeListener;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;

class WallPaperLikeListener implements OnLikeListener {

    final WallPaperDetailsActivity activity;

    WallPaperLikeListener(WallPaperDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void liked(LikeButton likeButton) {
        activity.likeManager.addFavorite(AppConstants.wallpaperList.get(activity.viewPager.getCurrentItem()));
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        activity.likeManager.removeFavorite(AppConstants.wallpaperList.get(activity.viewPager.getCurrentItem()).getId());
    }
}
