/*
 * Turns a grid tap on the GIF search screen into an AdManager dispatch, passing the tapped
 * position with an empty tag.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;

class SearchGifPositionListener implements ItemPositionListener{

    final wall_SearchGIFActivity activity;

    SearchGifPositionListener(wall_SearchGIFActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.adsHelper.dispatchWithAds(position, "");
    }
}
