package mivovo.latestfashiongirlsfrockdesigns;

/**
 * Global configuration for the Play Store developer page and AdMob ads
 */
public class AdConfig {

    /**
     * Play Store developer page and AdMob ids
     */
    public static String moreAppsUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";
    /**
     * All three ids are read as plain static fields and can be changed at runtime.
     */
    public static String appId = "YOUR_ADMOB_APP_ID";
    public static String bannerAdUnitId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";



}
