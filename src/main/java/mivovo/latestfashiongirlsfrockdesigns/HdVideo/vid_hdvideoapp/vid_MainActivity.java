package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;

import mivovo.latestfashiongirlsfrockdesigns.AdConfig;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppKeyHelper;
import mivovo.latestfashiongirlsfrockdesigns.ads.HomeFragment;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.model.CategoryInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class vid_MainActivity extends AppCompatActivity {

    FragmentManager fragmentManager;
    ArrayList<CategoryInfo> appList;
    LinearLayout adContainer;
    AdHelper adHelper;
    Toolbar toolbar;
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    private ConsentForm consentForm;

    private class ConfigLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return AdHelper.fetchUrlContent(params[0]);
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (response == null || response.length() == 0) {
                showToast(getString(R.string.no_data));
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("HD_VIDEO");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject appObject = jsonArray.getJSONObject(i);

                        CategoryInfo item = new CategoryInfo();

                        item.setDeveloper(appObject.getString("app_developed_by"));
                        item.setBannerAdId(appObject.getString("banner_ad_id"));
                        item.setInterstitialAdId(appObject.getString("interstital_ad_id"));
                        item.setBannerAd(appObject.getString("banner_ad"));
                        item.setInterstitialAd(appObject.getString("interstital_ad"));
                        item.setPublisherId(appObject.getString("publisher_id"));
                        item.setInterstitialAdClick(appObject.getString("interstital_ad_click"));

                        appList.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (!appList.isEmpty())
                    loadAppConfig();
            }
        }
    }

    private void requestStoragePermission() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, 11111);
        }
    }

    private void loadAppConfig() {
        CategoryInfo app = appList.get(0);
        AppConfig.bannerAdEnabled = app.getBannerAd();
        AppConfig.interstitialAdEnabled = app.getInterstitialAd();
        AppConfig.interstitialAdInterval = app.getInterstitialAdClick();
        requestConsentInfo();
    }

    final void showConsentForm() {
        if (consentForm != null)
            consentForm.show();
    }

    public void showFragment(Fragment fragment, String title, FragmentManager manager) {
        for (int i = 0; i < manager.getBackStackEntryCount(); i++)
            manager.popBackStack();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.replace(R.id.Container, fragment, title);
        fragmentTransaction.commit();
        setActionBarTitle(title);
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(title);
    }

    public void showToast(String message) {
        Toast.makeText(vid_MainActivity.this, message, Toast.LENGTH_LONG).show();
    }

    public void requestConsentInfo() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {AdConfig.appId};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoListener(this));
    }

    public void loadConsentForm() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://www.your.com/privacyurl");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormHandler(this))
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (fragmentManager.getBackStackEntryCount() != 0) {
            setActionBarTitle(fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount() - 1).getTag());
            super.onBackPressed();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.app_name));
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage(getString(R.string.exit_msg));
            builder.setPositiveButton(getString(R.string.exit_yes), new ExitDialogClickListener(this));
            builder.setNegativeButton(getString(R.string.exit_no), new NoopDialogClickListener(this));
            builder.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.vid_statusbar_gradient);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
        setContentView(R.layout.vid_activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        requestStoragePermission();
        adHelper = new AdHelper(this);
        adHelper.applyRtlLayout(getWindow());
        appList = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        adContainer = (LinearLayout) findViewById(R.id.adview);
        HomeFragment home = new HomeFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.Container, home);
        transaction.commit();
        if (AdHelper.isNetworkConnected(vid_MainActivity.this)) {
            String appKey = AppKeyHelper.getAppKey(this);
            String apiUrl = appKey + "api.php";
            new ConfigLoadTask().execute(apiUrl);
        }
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        MainDrawerToggle actionBarDrawerToggle = new MainDrawerToggle(this, this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vid_menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this, searchItem, searchView));
        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 11111)
            return;
        int i = 0;
        while (true) {
            if (i < grantResults.length) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (shouldShowRequestPermissionRationale(permission))
                        requestStoragePermission();
                }
                i++;
            } else
                break;
        }
    }

}
