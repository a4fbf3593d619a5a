/*
 * Reports the result of submitting a wallpaper rating: onStart shows the progress dialog, and
 * onRateLoaded shows the server message or a connection error as a snackbar, then closes both
 * dialogs.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.app.ProgressDialog;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks.RateLoadCallback;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class WallPaperRateCallback implements RateLoadCallback {
    final ProgressDialog progressDialog;
    final WallPaperDetailsActivity activity;

    WallPaperRateCallback(WallPaperDetailsActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.progressDialog = dialog;
    }

    @Override
    public void onStart() {
        progressDialog.show();
    }

    @Override
    public void onRateLoaded(String result, String message, float avgRating) {
        if (result.equals("true")) {
            activity.adManager.showSnackbar(activity.rootView, message);
            // Unless the message says "already", the new average is written back to the shared
            // list, so the page change listener shows it again when this page is reselected.
            if (!message.contains("already")) {
                AppConstants.wallpaperList.get(activity.viewPager.getCurrentItem()).setRating(String.valueOf(avgRating));
                // Adds one to the stored likes count kept as text, so "12" becomes "13"; a
                // non-integer count throws NumberFormatException.
                AppConstants.wallpaperList.get(activity.viewPager.getCurrentItem()).setLikes(String.valueOf(Integer.parseInt(AppConstants.wallpaperList.get(activity.viewPager.getCurrentItem()).getLikes()) + 1));
                activity.ratingBar.setRating(avgRating);
            }
        } else
            activity.adManager.showSnackbar(activity.rootView, activity.getResources().getString(R.string.server_no_conn));
        activity.ratingDialog.dismiss();
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
