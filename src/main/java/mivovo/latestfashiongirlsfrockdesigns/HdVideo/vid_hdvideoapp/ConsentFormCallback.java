/*
 * Reacts to the consent form that VidMainActivity.loadConsentForm builds: once the form has loaded
 * it is shown, and when the user closes it the chosen status is stored in the static
 * AdHelper.personalizedAds flag and the matching banner is loaded into the activity's adContainer.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;

class ConsentFormCallback extends ConsentFormListener {
    final VidMainActivity activity;
    ConsentFormCallback(VidMainActivity vidMainActivity) {
        activity = vidMainActivity;
    }

    // Consent form loaded successfully.
    @Override
    public void onConsentFormLoaded() {
        activity.showConsentForm();
    }

    // Consent form failed to load.
    @Override
    public void onConsentFormError(String errorDescription) {
        Log.d("errorDescription", errorDescription);
    }
    @Override
    public void onConsentFormOpened() {
    }
    // Consent form was closed.
    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        Log.d("consentStatus_form", consentStatus.toString());
        // UNKNOWN is grouped with NON_PERSONALIZED, so a form closed without a clear choice still
        // gets a banner, only without personalization.
        switch (consentStatus){
            case PERSONALIZED :
                AdHelper.personalizedAds=true;
                AdHelper.loadPersonalizedBanner(activity.adContainer, activity);
                break;
            case UNKNOWN:
            case NON_PERSONALIZED :
                AdHelper.personalizedAds=false;
                AdHelper.loadNonPersonalizedBanner(activity.adContainer, activity);
                break;
        }
    }
}
