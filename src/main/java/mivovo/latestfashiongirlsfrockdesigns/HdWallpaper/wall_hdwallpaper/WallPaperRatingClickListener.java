/*
 * Submits the star value chosen in the rating dialog: zero stars gets a toast asking for a rating,
 * no network gets a snackbar, and otherwise doRating receives the value as text, so 4.5 stars
 * becomes "4.5".
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class WallPaperRatingClickListener implements View.OnClickListener {

    final RatingBar ratingBar;
    final WallPaperDetailsActivity activity;

    WallPaperRatingClickListener(WallPaperDetailsActivity activity, RatingBar ratingBar) {
        this.activity = activity;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View v) {
        if (ratingBar.getRating() != 0) {
            // The network check comes before doRating so no request starts while offline.
            if (activity.adManager.isNetworkAvailable())
                activity.doRating(String.valueOf(ratingBar.getRating()));
            else
                activity.adManager.showSnackbar(activity.rootView, activity.getResources().getString(R.string.internet_not_connected));
        } else
            Toast.makeText(activity, activity.getString(R.string.enter_rating), Toast.LENGTH_SHORT).show();
    }
}
