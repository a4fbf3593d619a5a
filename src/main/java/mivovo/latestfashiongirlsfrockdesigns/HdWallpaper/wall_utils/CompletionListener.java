package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

/**
 * Told when the consent flow has finished.
 */
public interface CompletionListener {
    /**
     * Called on success and on every failure, so the caller needs no error path.
     */
    void onComplete();
}
