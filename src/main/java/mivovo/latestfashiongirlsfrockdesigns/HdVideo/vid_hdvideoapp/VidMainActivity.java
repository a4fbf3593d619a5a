/*
 * Hosts the video section: a toolbar, a navigation drawer whose items swap fragments into
 * frame_layout or open store and share screens, and a banner area. On create it shows the
 * latest-videos fragment and, when a network is available, loads a remote JSON config in a
 * background task; the first entry's ad settings are copied into the static AppConfig fields
 * before the consent flow starts. Consent then runs through ConsentStatusListener and, if a form
 * is needed, loadConsentForm and ConsentFormCallback, which call back here and end by loading a
 * banner into adContainer. Storage permission is requested separately at the end of onCreate.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppKeyHelper;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.ads.AllVideosFragment;
import mivovo.latestfashiongirlsfrockdesigns.ads.CategoryFragment;
import mivovo.latestfashiongirlsfrockdesigns.ads.CategoryTabFragment;
import mivovo.latestfashiongirlsfrockdesigns.ads.FavoriteVideoFragment;
import mivovo.latestfashiongirlsfrockdesigns.ads.HomeFragment;
import mivovo.latestfashiongirlsfrockdesigns.ads.LatestVideoFragment;
import mivovo.latestfashiongirlsfrockdesigns.model.CategoryInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class VidMainActivity extends android.support.v7.app.AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    /**
     * Package-visible so the consent listeners can load the banner into it.
     */
    LinearLayout adContainer;
    AdHelper adHelper;
    android.support.v4.app.FragmentManager fragmentManager;
    NavigationView navigationView;

    /**
     * Set by loadConsentForm and read by showConsentForm; it stays null until a form has been
     * requested.
     */
    private ConsentForm consentForm;
    /**
     * The same code is matched in onRequestPermissionsResult.
     */
    final int permissionRequestCode = 102;
    /**
     * Filled by JsonLoadTask with one CategoryInfo per entry of the HD_VIDEO array; applyAdConfig
     * reads only index 0.
     */
    ArrayList<CategoryInfo> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vid_wall_activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adContainer = (LinearLayout) findViewById(R.id.ll_ad_main);
        fragmentManager = getSupportFragmentManager();


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        android.support.v7.app.ActionBarDrawerToggle toggle = new android.support.v7.app.ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The start screen is LatestVideoFragment shown under the menu_home title.
        showFragment(new LatestVideoFragment(), getString(R.string.menu_home), fragmentManager);
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_home));
        adHelper = new AdHelper(this);
        adHelper.applyRtlLayout(getWindow());
        items=new ArrayList<CategoryInfo>();
        String jsonURL="";

        // Check if network connection available or not
        if (AdHelper.isNetworkConnected(this)) {
            String appKey = AppKeyHelper.getAppKey(VidMainActivity.this);
                // Plain concatenation: the key acts as a base address, so it has to end where
                // api.php can be appended directly.
                jsonURL = appKey + "api.php";
            // The fetch runs off the main thread; parsing and the ad setup happen in onPostExecute
            // on the main thread.
            new JsonLoadTask().execute(jsonURL);
        }
        requestStoragePermission();
    }


    /**
     * Fetch-then-parse task whose result drives applyAdConfig and so the whole consent and banner
     * sequence.
     */
    private class JsonLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... jsonURL) {
            // Returns whatever AdHelper.fetchUrlContent yields; onPostExecute treats null and an
            // empty string alike as no data.
            return AdHelper.fetchUrlContent(jsonURL[0]);
        }

        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if (response != null && response.length() != 0) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // A missing HD_VIDEO key or any missing field throws JSONException, which ends
                    // the loop; entries added before that point stay in items and still reach
                    // applyAdConfig.
                    JSONArray jsonArray = jsonObject.getJSONArray("HD_VIDEO");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        CategoryInfo item = new CategoryInfo();
                        // JSON keys are stored into CategoryInfo fields of matching names;
                        // applyAdConfig reads them back by those field names.
                        item.setDeveloper(object.getString("app_developed_by"));
                        item.setBannerAdId(object.getString("banner_ad_id"));
                        item.setInterstitialAdId(object.getString("interstital_ad_id"));
                        item.setBannerAd(object.getString("banner_ad"));
                        item.setInterstitialAd(object.getString("interstital_ad"));
                        item.setPublisherId(object.getString("publisher_id"));
                        item.setInterstitialAdClick(object.getString("interstital_ad_click"));
                        items.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Skipped when the array was empty or unparsable.
                if (!items.isEmpty())
                    applyAdConfig();
            } else {
                showToast(getString(R.string.no_data));
            }
        }
    }

    /**
     * Copies the three ad settings from the first entry into the static AppConfig fields and only
     * then starts consent, so those fields are set before any consent callback loads a banner.
     */
    private void applyAdConfig(){
        // Only the first entry is used.
        CategoryInfo info=items.get(0);
        AppConfig.bannerAdEnabled=info.getBannerAd();
        AppConfig.interstitialAdEnabled =info.getInterstitialAd();
        // The interstital_ad_click value becomes the interstitial interval.
        AppConfig.interstitialAdInterval =info.getInterstitialAdClick();
        initConsent();
    }

    /**
     * Asks the consent SDK for the stored status; the answer goes to ConsentStatusListener, which
     * either loads a banner directly or calls loadConsentForm.
     */
    public void initConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"YOUR_ADMOB_APP_ID"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentStatusListener(this));
    }

    /**
     * Called from ConsentFormCallback once the form has loaded; it does nothing until
     * loadConsentForm has built the form.
     */
    final void showConsentForm() {
        if (consentForm != null) {
            consentForm.show();
        }
    }

    public void requestStoragePermission(){
        // Nothing is asked when the permission is already granted.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Runtime requests exist only from API 23 on; older versions grant the permission at
            // install, so no request is made there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            }
        }
    }

    /**
     * Replaces whatever sits in frame_layout, using the title as the fragment tag, and sets the
     * toolbar title right away; commit schedules the transaction rather than running it at once.
     */
    public void showFragment(android.support.v4.app.Fragment fragment, String title, android.support.v4.app.FragmentManager fm) {
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.frame_layout, fragment, title);
        ft.commit();
        setToolbarTitle(title);
    }

    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Fragment items end in showFragment; items that open another activity return early, so the
     * current fragment stays; unknown ids do nothing.
     */
    private void navigateTo(int id) {
        String url;
        String title = "";
        android.support.v4.app.Fragment fragment;
        switch (id) {
            case R.id.menu_go_home:
                fragment = new HomeFragment();
                title = getString(R.string.menu_home);
                break;
            case R.id.menu_go_all:
                fragment = new AllVideosFragment();
                title = getString(R.string.menu_all);
                break;
            // This item shows the same LatestVideoFragment as the start screen, under the
            // only_one_cat_name title.
            case R.id.menu_one_item:
                fragment = new LatestVideoFragment();
                title = getString(R.string.only_one_cat_name);
                break;
            case R.id.menu_go_category:
                fragment = new CategoryFragment();
                title = getString(R.string.menu_category);
                break;
            case R.id.menu_go_favourite:
                fragment = new FavoriteVideoFragment();
                title = getString(R.string.menu_favorite);
                break;
            case R.id.menu_go_more:
                url = "https://play.google.com/store/apps/developer?id=Sample+Studio";
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return;
            case R.id.menu_go_latest:
                fragment = new CategoryTabFragment();
                title = getString(R.string.menu_latest);
                break;
            case R.id.menu_go_rate:
                final String appPackageName = getPackageName();
                try {
                    // The market scheme opens the store app; when no app handles it,
                    // ActivityNotFoundException leads to the store web listing instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                return;

            case R.id.menu_go_share:
                // The shared text is the app name followed by its store web link, built from the
                // package name.
                url = getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id=" + getPackageName();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, url);
                startActivity(intent);
                return;
            default:
                return;
        }
        showFragment(fragment, title, fragmentManager);
    }

    public void showToast(String msg){
        Toast.makeText(this,msg, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only the result of the storage request made by requestStoragePermission is matched.
            case (permissionRequestCode):
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
        }
    }

    /**
     * pos is a zero-based index into the drawer menu; the toolbar title becomes the category title
     * whatever the position.
     */
    public void setCheckedMenuItem(int pos) {
        navigationView.getMenu().getItem(pos).setChecked(true);
        toolbar.setTitle(getString(R.string.menu_category));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the default font set in MyApplication
        // to the views of this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer closes before navigating, for every item, including those that leave the
        // activity.
        drawer.closeDrawer(Gravity.START);

        navigateTo(item.getItemId());
        // Returning true displays the selected item as checked in the drawer.
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer closed does the default back
        // handling run.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    public void loadConsentForm(){
        URL privacyUrl = null;
        try {
            // On MalformedURLException privacyUrl stays null and the builder receives null.
            privacyUrl = new URL("https://www.your.com/privacyurl");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Both personalized and non-personalized choices are offered; the field is assigned before
        // load, so showConsentForm finds it when ConsentFormCallback reports the load.
        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormCallback(this))
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        // Loading is asynchronous; the form is shown only from
        // ConsentFormCallback.onConsentFormLoaded.
        consentForm.load();
    }

}
