/*
 * Builds or refreshes the grid adapter of a WallpaperTabFragment when posted to a Handler. The
 * first run wraps a WallAdapter in a scale-in animation and attaches it to the list; later runs
 * only refresh it.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.animation.OvershootInterpolator;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import mivovo.latestfashiongirlsfrockdesigns.adapters.WallAdapter;

class AdapterSetupTask implements Runnable {
    final WallpaperTabFragment fragment;

    AdapterSetupTask(WallpaperTabFragment tabFragment) {
        this.fragment = tabFragment;
    }

    @Override
    public void run() {
        // Once the flag is true, only the existing adapter is notified, and the empty-state check
        // below runs only on the building path.
        if (this.fragment.adapterInitialized) {
            this.fragment.wallpaperAdapter.refresh();
            return;
        }
        this.fragment.wallpaperAdapter = new WallAdapter(this.fragment.getActivity(), this.fragment.wallpapers, new WallpaperPageListener(this));
        this.fragment.animatedAdapter = new ScaleInAnimationAdapter(this.fragment.wallpaperAdapter);
        // Each item animates only the first time it appears, over 500 ms with an overshoot tension
        // of 0.9.
        this.fragment.animatedAdapter.setFirstOnly(true);
        this.fragment.animatedAdapter.setDuration(500);
        this.fragment.animatedAdapter.setInterpolator(new OvershootInterpolator(0.9f));
        this.fragment.wallpaperList.setAdapter(this.fragment.animatedAdapter);
        this.fragment.updateEmptyState();
    }
}
