// Stand-in for the Google Consent SDK's com.google.ads.consent.ConsentStatus (consent-library,
// not served here).
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
