/*
 * Carries seven ad-related strings with no logic. Each setter stores its argument as given and
 * each getter returns it, so a field whose setter never ran reads as null.
 */
package mivovo.latestfashiongirlsfrockdesigns.model;

/**
 * Holds one entry of the app's ad settings. Only bannerAd, interstitialAdClick and interstitialAd
 * can be read back; bannerAdId, developer, interstitialAdId and publisherId are write-only here.
 */
public class CategoryInfo {
    /**
     * All fields start null; no constructor is declared, so only the default one exists.
     */
    private String bannerAdId;
    private String interstitialAdClick;
    private String interstitialAd;
    private String developer;
    private String interstitialAdId;
    private String publisherId;
    private String bannerAd;

    public String getBannerAd() {
        return bannerAd;
    }

    public String getInterstitialAdClick() {
        return interstitialAdClick;
    }

    public void setInterstitialAdClick(String interstitialAdClick) {
        this.interstitialAdClick = interstitialAdClick;
    }

    public String getInterstitialAd() {
        return interstitialAd;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setBannerAdId(String bannerAdId) {
        this.bannerAdId = bannerAdId;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public void setInterstitialAd(String interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public void setInterstitialAdId(String interstitialAdId) {
        this.interstitialAdId = interstitialAdId;
    }

    public void setBannerAd(String bannerAd) {
        this.bannerAd = bannerAd;
    }
}
