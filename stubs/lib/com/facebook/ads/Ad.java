// Stand-in for Facebook Audience Network's com.facebook.ads.Ad (Audience Network 5.x; served, but its classes fail verification under Robolectric).
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
