/*
 * Notified when loading the app details starts and whether it succeeded.
 */
package mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks;

public interface AppInfoLoadCallback {
    void onStart();

    void onAppInfoLoaded(Boolean success);
}
