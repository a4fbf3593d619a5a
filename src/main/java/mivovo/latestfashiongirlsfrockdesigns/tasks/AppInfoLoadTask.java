/*
 * Fetches app settings from the server in the background, stores them in static AppConstants
 * fields, and then tells the callback whether parsing finished. onPreExecute calls
 * listener.onStart() on the UI thread. doInBackground posts to the KeyProvider base plus "api.php"
 * and reads the HD_WALLPAPER array. onPostExecute passes only the Boolean result to
 * onAppInfoLoaded, so the parsed values are found in AppConstants, not in the callback.
 */
package mivovo.latestfashiongirlsfrockdesigns.tasks;

import android.content.Context;
import android.os.AsyncTask;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.HttpJsonClient;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.KeyProvider;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks.AppInfoLoadCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.AppInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppInfoLoadTask extends AsyncTask<String, String, Boolean> {

    private AppInfoLoadCallback listener;
    private HttpJsonClient appInfoParser;
    Context context;

    public AppInfoLoadTask(Context context,AppInfoLoadCallback listener) {
        this.listener = listener;
        this.context = context;
        appInfoParser = new HttpJsonClient();
    }

    @Override
    protected Boolean doInBackground(String... strings) {

        // Stays false unless the whole array parses, so any exception below yields false.
        Boolean loadSuccess = false;

        // The key is used as a URL prefix, and "api.php" is appended with no separator added.
        String serverBase = KeyProvider.getKey(context);

        // Building Parameters

        ArrayList params = new ArrayList<>();
        String apiUrl = serverBase + "api.php";

        // Getting JSON from URL
        JSONObject jsonObject =
                appInfoParser.request(apiUrl, "POST", params);

        try {

            // Getting array of app settings
            JSONArray jsonArray = jsonObject.getJSONArray("HD_WALLPAPER");

            // Each element overwrites the same static fields, so the last element wins. An empty
            // array leaves AppConstants unchanged yet still returns true.
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject appObj = jsonArray.getJSONObject(i);

                String appName = appObj.getString("app_name");
                String appLogo = appObj.getString("app_logo");
                String appDescription = appObj.getString("app_description");
                String appVersion = appObj.getString("app_version");
                String appAuthor = appObj.getString("app_author");
                String appContact = appObj.getString("app_contact");
                String appEmail = appObj.getString("app_email");
                String appWebsite = appObj.getString("app_website");
                String appPrivacyPolicy = appObj.getString("app_privacy_policy");
                String appDevelopedBy = appObj.getString("app_developed_by");

                // Boolean.parseBoolean gives true only for "true" in any letter case; "1" or "yes"
                // give false.
                AppConstants.bannerAdEnabled = Boolean.parseBoolean(appObj.getString("banner_ad"));
                AppConstants.interstitialAdEnabled = Boolean.parseBoolean(appObj.getString("interstital_ad"));
                // A non-integer such as "3x" makes parseInt throw. By then the two ad flags above
                // are already set but appInfo is not, and the task reports false.
                AppConstants.interstitialAdClick = Integer.parseInt(appObj.getString("interstital_ad_click"));


                AppConstants.appInfo = new AppInfo(
                        appName,
                        appLogo,
                        appDescription,
                        appVersion,
                        appAuthor,
                        appContact,
                        appEmail,
                        appWebsite,
                        appPrivacyPolicy,
                        appDevelopedBy);

            }

            loadSuccess = true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return loadSuccess;

    }

    @Override
    protected void onPostExecute(Boolean success) {
        // Runs on the UI thread after doInBackground, so the callback may touch views.
        listener.onAppInfoLoaded(success);
        super.onPostExecute(success);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the request starts.
        listener.onStart();
        super.onPreExecute();
    }

}
