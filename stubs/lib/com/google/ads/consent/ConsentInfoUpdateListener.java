// Stand-in for the Google Consent SDK's com.google.ads.consent.ConsentInfoUpdateListener
// (consent-library, not served here).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
