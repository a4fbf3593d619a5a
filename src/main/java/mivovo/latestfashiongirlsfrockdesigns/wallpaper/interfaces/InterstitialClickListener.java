package mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces;

/**
 * Opens the tapped item (or runs the tagged action) once AdManager has passed its ad gate.
 */
public interface InterstitialClickListener {
    /**
     * Gets the tapped position together with the tag given to the click.
     */
    void onItemClick(int position, String tag);
}
