package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.app.Activity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

import mivovo.latestfashiongirlsfrockdesigns.AdConfig;

/**
 * Runs the ad-personalisation consent flow of the wallpaper screens and tells the listener when
 * it has finished, whatever the outcome.
 */
public class ConsentHelper {

    final Activity activity;
    final CompletionListener listener;
    ConsentForm consentForm;

    public ConsentHelper(Activity activity, CompletionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Consent is asked for only where the request comes from the EEA or from an unknown place.
     */
    public boolean isConsentRequired() {
        return ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown();
    }

    /**
     * Brings the consent status up to date and shows the form when the status is still unknown
     * where consent is required.
     */
    public void checkForConsent() {
        String[] publisherIds = {AdConfig.appId};
        ConsentInformation.getInstance(activity).requestConsentInfoUpdate(publisherIds, new ConsentUpdateListener());
    }

    /**
     * Loads the consent form and shows it once loaded; the choice made in it is stored.
     */
    public void showConsentForm() {
        consentForm = new ConsentForm.Builder(activity, privacyPolicyUrl())
                .withListener(new ConsentFormCallback())
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }

    /**
     * The privacy policy address from the server's app info, else the server's own address.
     */
    private URL privacyPolicyUrl() {
        String address = KeyProvider.getKey(activity);
        // "http" also matches "https"; any other value, empty included, keeps the server's own
        // address.
        if (AppConstants.appInfo != null && AppConstants.appInfo.getAppPrivacyPolicy().startsWith("http")) {
            address = AppConstants.appInfo.getAppPrivacyPolicy();
        }
        try {
            return new URL(address);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // An address that does not parse gives null.
            return null;
        }
    }

    /**
     * Completes at once unless the form has to be shown.
     */
    class ConsentUpdateListener implements ConsentInfoUpdateListener {

        @Override
        public void onConsentInfoUpdated(ConsentStatus consentStatus) {
            // A stored choice, or a request from outside the EEA, skips the form and completes at
            // once.
            if (consentStatus == ConsentStatus.UNKNOWN && isConsentRequired()) {
                showConsentForm();
            } else {
                listener.onComplete();
            }
        }

        @Override
        public void onFailedToUpdateConsentInfo(String reason) {
            // A failed update still completes, so the caller is never left waiting.
            listener.onComplete();
        }
    }

    class ConsentFormCallback extends ConsentFormListener {

        @Override
        public void onConsentFormLoaded() {
            // Shown only here, after loading finishes; showConsentForm itself never shows it.
            consentForm.show();
        }

        @Override
        public void onConsentFormError(String reason) {
            // A form that fails to load completes too, with the stored status left unchanged.
            listener.onComplete();
        }

        @Override
        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
            // Storing the choice means later checks get a known status and skip the form.
            ConsentInformation.getInstance(activity).setConsentStatus(consentStatus);
            listener.onComplete();
        }
    }
}
