package mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces;

/**
 * Told which adapter position was tapped.
 */
public interface ItemPositionListener {
    /**
     * position is an adapter position, valid only against the adapter's current data.
     */
    void onItemClick(int position);
}
