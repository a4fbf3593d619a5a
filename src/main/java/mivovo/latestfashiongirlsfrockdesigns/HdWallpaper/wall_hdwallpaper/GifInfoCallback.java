/*
 * Updates the cached rating of one GIF in AppConstants.gifList from a server reply. It refreshes
 * wall_GIFsDetailsActivity's rating bar only if the pager still shows that GIF.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.GifItemsCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.items.GifItem;

/**
 * Takes the server's current rating of the GIF at pos, and shows it while that GIF is still on
 * screen.
 */
class GifInfoCallback implements GifItemsCallback {

    final wall_GIFsDetailsActivity activity;
    final int pos;

    GifInfoCallback(wall_GIFsDetailsActivity activity, int pos) {
        this.activity = activity;
        this.pos = pos;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onGifsLoaded(String result, ArrayList<GifItem> list) {
        // An empty reply leaves the cached rating as it was.
        if (list.size() == 0)
            return;
        // The entry at pos is changed in place, so any screen that later reads the shared list
        // sees the new rating.
        GifItem item = AppConstants.gifList.get(pos);
        item.setRating(list.get(0).getRating());
        // The user may have paged away before the reply came. For example, with pos 4 while page 5
        // is showing, only the list entry changes.
        if (activity.viewPager.getCurrentItem() == pos)
            activity.ratingBar.setRating(Float.parseFloat(item.getRating()));
    }
}
