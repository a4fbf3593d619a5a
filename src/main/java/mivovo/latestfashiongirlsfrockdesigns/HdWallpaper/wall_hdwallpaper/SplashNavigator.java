/*
 * Leaves the splash screen unless the activity was already destroyed: a categoryId of "0" opens
 * wall_MainActivity, any other id opens WallpaperByCatActivity with cid and cname extras. The
 * splash then finishes so Back does not return to it.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Intent;

class SplashNavigator implements Runnable {

    final wall_SplashActivity activity;

    SplashNavigator(wall_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.destroyed) {
            Intent intent;
            if (activity.categoryId.equals("0")) {
                intent = new Intent(activity, wall_MainActivity.class);
            } else {
                intent = new Intent(activity, WallpaperByCatActivity.class);
                intent.putExtra("cid", activity.categoryId);
                intent.putExtra("cname", activity.categoryName);
            }
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
