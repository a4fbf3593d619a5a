// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAdView (Audience Network 5.x; served, but its classes fail verification under Robolectric).
// No template is drawn: render gives an empty view (the stand-in NativeAd never loads, so the
// project does not reach it).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class NativeAdView extends RelativeLayout {
    public enum Type {
        HEIGHT_300
    }

    private NativeAdView(Context context) {
        super(context);
    }

    /**
     * The arguments are ignored, whereas the library draws a filled template.
     */
    public static View render(Context context, NativeAd nativeAd, Type type,
                              NativeAdViewAttributes attributes) {
        return new NativeAdView(context);
    }
}
