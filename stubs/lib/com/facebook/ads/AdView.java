// Stand-in for Facebook Audience Network's com.facebook.ads.AdView (Audience Network 5.x; served, but its classes fail verification under Robolectric).
// The banner is an empty view that never fills; the project sets no listener on it, so a load
// reports nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    /**
     * Empty, where the library requests a banner.
     */
    @Override
    public void loadAd() {
    }
}
