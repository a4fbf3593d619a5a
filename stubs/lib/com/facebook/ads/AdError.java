// Stand-in for Facebook Audience Network's com.facebook.ads.AdError (Audience Network 5.x; served, but its classes fail verification under Robolectric):
// the "no fill" error every load of the stand-ins answers with.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    private AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
