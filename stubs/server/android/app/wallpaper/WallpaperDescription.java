// Stand-in for android.app.wallpaper.WallpaperDescription (Android SDK 36), test class path only.
// Robolectric 4.18.1's ShadowWallpaperManager names this type in its method signatures, so the
// shadow cannot be loaded on SDK 35, whose android-all lacks it (Gradle builds get it from the
// SDK's android.jar). With the name resolvable, WallpaperManager works in the SDK 35 sandbox; no
// member is used.
package android.app.wallpaper;

public final class WallpaperDescription {
}
