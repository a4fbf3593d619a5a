package mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks;

/**
 * A rating read or sent: result is "true" or "false", message the server's text, rate the value.
 */
public interface RateLoadCallback {
    void onStart();

    /**
     * For a sent vote, rate is the new average, 0 when the answer could not be read.
     */
    void onRateLoaded(String result, String message, float rate);
}
