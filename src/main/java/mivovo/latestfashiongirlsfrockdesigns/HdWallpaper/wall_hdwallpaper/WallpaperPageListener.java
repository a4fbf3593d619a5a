/*
 * Forwards a tapped position to the WallpaperTabFragment's AdManager, reaching the fragment
 * through the AdapterSetupTask that created this listener.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;

class WallpaperPageListener implements ItemPositionListener {
    final AdapterSetupTask setupTask;

    WallpaperPageListener(AdapterSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public void onItemClick(int position) {
        this.setupTask.fragment.adManager.dispatchWithAds(position, "");
    }
}
