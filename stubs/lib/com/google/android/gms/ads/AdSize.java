// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (play-services-ads, not
// served here): the two sizes the project asks for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    /** Full width of the screen; height chosen by the device (-1 and -2 as in the library). */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
