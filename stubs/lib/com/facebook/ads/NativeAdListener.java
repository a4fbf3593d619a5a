// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAdListener (Audience Network 5.x; served, but its classes fail verification under Robolectric).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
