// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAdListener (Audience Network 5.x; served, but its classes fail verification under Robolectric).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
