package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;

class ConsentFormHandler extends ConsentFormListener {
    final vid_MainActivity activity;

    ConsentFormHandler(vid_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormClosed(final ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        Log.d("consentStatus_form", consentStatus.toString());
        switch (consentStatus) {
            case PERSONALIZED:
                AdHelper.personalizedAds = true;
                AdHelper.loadPersonalizedBanner(activity.adContainer, activity);
                break;
            case NON_PERSONALIZED:
            case UNKNOWN:
                AdHelper.personalizedAds = false;
                AdHelper.loadNonPersonalizedBanner(activity.adContainer, activity);
                break;
        }
    }

    @Override
    public void onConsentFormOpened() {
    }

    @Override
    public void onConsentFormLoaded() {
        activity.showConsentForm();
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        Log.d("errorDescription", errorDescription);
    }
}
