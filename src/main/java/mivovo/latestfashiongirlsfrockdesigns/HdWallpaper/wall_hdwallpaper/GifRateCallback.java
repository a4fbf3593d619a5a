/*
 * Reports the result of submitting a GIF rating: onStart shows the progress dialog, and
 * onRateLoaded shows the server message or a connection toast, then closes the rating dialog and
 * the progress dialog.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.app.ProgressDialog;
import android.widget.Toast;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks.RateLoadCallback;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class GifRateCallback implements RateLoadCallback {
    final ProgressDialog progressDialog;
    final wall_GIFsDetailsActivity activity;

    GifRateCallback(wall_GIFsDetailsActivity activity, ProgressDialog dialog) {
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
            // A message containing "already" leaves the bar as it was; otherwise the returned
            // average replaces it, without being written to the GIF list.
            if (!message.contains("already"))
                activity.ratingBar.setRating(avgRating);
        } else
            Toast.makeText(activity, activity.getResources().getString(R.string.server_no_conn), Toast.LENGTH_SHORT).show();
        activity.ratingDialog.dismiss();
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
