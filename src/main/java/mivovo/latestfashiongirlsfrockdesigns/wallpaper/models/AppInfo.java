/*
 * Holds the ten app detail texts in one object, set only by the constructor. Only the privacy
 * policy has a getter, so it is the one value that other code can read back.
 */
package mivovo.latestfashiongirlsfrockdesigns.wallpaper.models;

/**
 * The app details the server's api.php gives.
 */
public class AppInfo {

    private String appName;
    private String appLogo;
    private String appDescription;
    private String appVersion;
    private String appAuthor;
    private String appContact;
    private String appEmail;
    private String appWebsite;
    private String appPrivacyPolicy;
    private String appDevelopedBy;

    public AppInfo(String appName, String appLogo, String appDescription, String appVersion, String appAuthor,
                   String appContact, String appEmail, String appWebsite, String appPrivacyPolicy, String appDevelopedBy) {
        this.appName = appName;
        this.appLogo = appLogo;
        this.appDescription = appDescription;
        this.appVersion = appVersion;
        this.appAuthor = appAuthor;
        this.appContact = appContact;
        this.appEmail = appEmail;
        this.appWebsite = appWebsite;
        this.appPrivacyPolicy = appPrivacyPolicy;
        this.appDevelopedBy = appDevelopedBy;
    }

    /**
     * The privacy policy value exactly as passed to the constructor.
     */
    public String getAppPrivacyPolicy() {
        return appPrivacyPolicy;
    }
}
