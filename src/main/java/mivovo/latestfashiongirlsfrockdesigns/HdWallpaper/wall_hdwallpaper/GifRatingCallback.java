/*
 * Fills the rating dialog from a rating lookup; onStart shows nothing for this lookup.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.widget.RatingBar;
import android.widget.TextView;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks.RateLoadCallback;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class GifRatingCallback implements RateLoadCallback {

    final TextView ratingText;
    final RatingBar ratingBar;
    final wall_GIFsDetailsActivity activity;

    GifRatingCallback(wall_GIFsDetailsActivity activity, RatingBar ratingBar, TextView ratingText) {
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.ratingText = ratingText;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRateLoaded(String result, String message, float avgRating) {
        // A zero average counts as not yet rated even when result is "true", so 0.0 shows the
        // rate-this-GIF prompt while 4.0 fills the bar and thanks the user; a null result throws
        // only when the average is nonzero.
        if (avgRating != 0 && result.equals("true")) {
            ratingBar.setRating(avgRating);
            ratingText.setText(activity.getString(R.string.thanks_for_rating));
        } else {
            ratingText.setText(activity.getString(R.string.rate_this_gif));
        }
    }
}
