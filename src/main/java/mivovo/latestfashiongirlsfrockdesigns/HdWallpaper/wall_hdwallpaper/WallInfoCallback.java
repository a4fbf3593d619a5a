package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.PageLoadCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

/**
 * Takes the server's current rating and vote count of the wallpaper at pos, and shows the rating
 * while that wallpaper is still on screen.
 */
class WallInfoCallback implements PageLoadCallback {

    final WallPaperDetailsActivity activity;
    final int pos;

    WallInfoCallback(WallPaperDetailsActivity activity, int pos) {
        this.activity = activity;
        this.pos = pos;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onWallpapersLoaded(String result, ArrayList<Wallpaper> list) {
        // An empty answer leaves the stored rating and likes unchanged.
        if (list.size() == 0)
            return;
        // The shared list entry is updated, so the new values remain when the user pages back to
        // it.
        Wallpaper item = AppConstants.wallpaperList.get(pos);
        item.setRating(list.get(0).getRating());
        item.setLikes(list.get(0).getLikes());
        // The user may have swiped on while the request ran, so only the page still shown updates
        // the bar.
        if (activity.viewPager.getCurrentItem() == pos)
            activity.ratingBar.setRating(Float.parseFloat(item.getRating()));
    }
}
