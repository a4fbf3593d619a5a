package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import com.like.LikeButton;
import com.like.OnLikeListener;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;

/**
 * Likes or unlikes the GIF on the current pager page; liking passes the whole item, while unliking
 * passes only its image address, the key GIF favourites are kept by.
 */
class GifLikeListener implements OnLikeListener {

    final wall_GIFsDetailsActivity activity;

    GifLikeListener(wall_GIFsDetailsActivity detailsActivity) {
        activity = detailsActivity;
    }

    @Override
    public void liked(LikeButton likeButton) {
        activity.likeManager.addGifFavorite(AppConstants.gifList.get(activity.viewPager.getCurrentItem()));
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        activity.likeManager.removeGifFavorite(AppConstants.gifList.get(activity.viewPager.getCurrentItem()).getImage());
    }
}
