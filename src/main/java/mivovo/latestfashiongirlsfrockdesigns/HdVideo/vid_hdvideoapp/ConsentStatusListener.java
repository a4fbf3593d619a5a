/*
 * Receives the consent status that VidMainActivity.initConsent asks for and decides between
 * showing the consent form and loading a banner at once. A known status sets
 * AdHelper.personalizedAds and loads the matching banner into the activity's adContainer. An
 * unknown status, when the request is located in the EEA or its location is unknown, goes to
 * loadConsentForm, and ConsentFormCallback finishes the job.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;

class ConsentStatusListener implements ConsentInfoUpdateListener {
    final VidMainActivity activity;

    ConsentStatusListener(VidMainActivity vidMainActivity) {
        this.activity = vidMainActivity;
    }

    // User's consent status successfully updated.
    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Log.d("consentStatus", consentStatus.toString());
        switch (consentStatus){
            case UNKNOWN :
                // The break sits inside the if, so only the EEA-or-unknown case stops here and no
                // form is shown anywhere else.
                if (ConsentInformation.getInstance(activity.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                    activity.loadConsentForm();
                    break;
                }
                // No consent form needed: falls through to personalized ads
            case PERSONALIZED :
                AdHelper.personalizedAds=true;
                AdHelper.loadPersonalizedBanner(activity.adContainer, activity);
                break;
            case NON_PERSONALIZED :
                AdHelper.personalizedAds=false;
                AdHelper.loadNonPersonalizedBanner(activity.adContainer, activity);
                break;
        }

    }


    // User's consent status failed to update.
    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
    }
}
