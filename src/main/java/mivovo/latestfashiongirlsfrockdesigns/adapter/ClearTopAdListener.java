/*
 * Opens the video details screen once the AdMob interstitial that ClearTopItemClickListener
 * started has been closed or has failed to load. It shows that ad as soon as it reports loaded. It
 * reaches the context and the interstitial through the owning click listener's adapter, and each
 * launch sets FLAG_ACTIVITY_CLEAR_TOP.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Intent;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;

class ClearTopAdListener extends com.google.android.gms.ads.AdListener {
    final ClearTopItemClickListener owner;

    ClearTopAdListener(ClearTopItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(this.owner.adapter.context, vid_ActivityVideoDetails.class);
        // An existing details screen in the task, and
        // the screens above it, are cleared instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.owner.adapter.context.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load takes the same route as closing the ad, so the details screen still opens.
        Intent intent = new Intent(this.owner.adapter.context, vid_ActivityVideoDetails.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.owner.adapter.context.startActivity(intent);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (this.owner.adapter.admobInterstitial.isLoaded()) {
            this.owner.adapter.admobInterstitial.show();
        }
    }
}
