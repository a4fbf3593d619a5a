/*
 * Handles the AdMob interstitial that ListClickListener loads for a VideoListAdapter. A failed
 * load or a closed ad opens vid_ActivityVideoDetails, and a loaded ad is shown from the adapter's
 * admobInterstitial field.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;

class ListAdListener extends AdListener {
    final ListClickListener clickListener;

    ListAdListener(ListClickListener listClickListener) {
        this.clickListener = listClickListener;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Unlike LatestAdListener, a failure here opens the details screen at once instead of
        // trying a Facebook interstitial.
        this.clickListener.adapter.context.startActivity(new Intent(this.clickListener.adapter.context, vid_ActivityVideoDetails.class));
    }

    @Override
    public void onAdClosed() {
        this.clickListener.adapter.context.startActivity(new Intent(this.clickListener.adapter.context, vid_ActivityVideoDetails.class));
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (this.clickListener.adapter.admobInterstitial.isLoaded()) {
            this.clickListener.adapter.admobInterstitial.show();
        }
    }
}
