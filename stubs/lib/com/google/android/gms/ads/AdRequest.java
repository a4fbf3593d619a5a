// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest and its Builder
// (play-services-ads, not served here). A request carries nothing: no ad is ever served.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    /** The error code a load reports when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * The extras are dropped, whereas the library sends them with the request.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
