/*
 * Decides between asking for consent and loading a banner once vid_MainActivity's consent status
 * is known. It records that choice in the static AdHelper.personalizedAds, so later ad requests
 * follow it.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;

/**
 * vid_MainActivity's consent update: asks with the form where consent is unknown inside the EEA,
 * otherwise loads the banner that matches the status.
 */
class ConsentInfoListener implements ConsentInfoUpdateListener {
    final vid_MainActivity activity;

    ConsentInfoListener(vid_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Log.d("consentStatus", consentStatus.toString());
        switch (consentStatus) {
            // With an unknown status inside the EEA, or where the location is unknown, the form is
            // shown and the switch stops. Outside the EEA the missing break lets this case fall
            // through to personalized ads.
            case UNKNOWN:
                if (ConsentInformation.getInstance(activity.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                    activity.loadConsentForm();
                    break;
                }
            case PERSONALIZED:
                // The flag is set before the banner loads, so this banner and later ads use the
                // same choice.
                AdHelper.personalizedAds = true;
                AdHelper.loadPersonalizedBanner(activity.adContainer, activity);
                break;
            case NON_PERSONALIZED:
                AdHelper.personalizedAds = false;
                AdHelper.loadNonPersonalizedBanner(activity.adContainer, activity);
                break;
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
    }
}
