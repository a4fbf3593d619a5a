package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.wallpaper.items.GifItem;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.AppInfo;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

/**
 * State the wallpaper screens share: the lists the detail screens page through, the search text,
 * the screen and grid cell sizes, and the app and ad settings from the server.
 */
public class AppConstants {

    /**
     * The system property that names the wallpaper server's address (a base URL ending in "/").
     */
    public static final String SERVER_PROPERTY = "wallpaper.server";

    // Filled by whoever opens WallPaperDetailsActivity; "pos" indexes into it.
    public static ArrayList<Wallpaper> wallpaperList = new ArrayList<>();
    // Filled by whoever opens wall_GIFsDetailsActivity; "pos" indexes into it.
    public static ArrayList<GifItem> gifList = new ArrayList<>();

    public static String searchText = "";

    /**
     * Zero until wall_MainActivity.onCreate fills them from the display metrics.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int columnWidth;
    public static int columnHeight;

    /**
     * Null until the server's app info has loaded; readers must check, as ConsentHelper does.
     */
    public static AppInfo appInfo;
    public static boolean loadFromCache = false;

    // Ad settings, off until the server's app info turns them on; interstitialAdClick is the
    // number of taps between two interstitials and must not be 0.
    public static boolean bannerAdEnabled = false;
    public static boolean interstitialAdEnabled = false;
    public static int interstitialAdClick = 1;
    /**
     * Static, so the tap count carries across every screen that shares these settings.
     */
    public static int clickCount = 0;

    /**
     * The wallpaper server's address: the system property wallpaper.server when it is set, else
     * the value given. Nothing is decoded here.
     */
    public static String getConfig(String packageName, String value) {
        // packageName is not read. With the property unset, the given value comes back unchanged,
        // null included.
        return System.getProperty(SERVER_PROPERTY, value);
    }
}
