// Stand-in for Facebook Audience Network's com.facebook.ads.AdListener (Audience Network 5.x; served, but its classes fail verification under Robolectric).
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
