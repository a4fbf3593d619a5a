// Stand-in for Facebook Audience Network's com.facebook.ads.AdSize (Audience Network 5.x; served, but its classes fail verification under Robolectric):
// the banner size the project asks for.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
