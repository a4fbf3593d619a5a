package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.ConsentHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.KeyProvider;
import mivovo.latestfashiongirlsfrockdesigns.tasks.AppInfoLoadTask;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Main wallpaper screen: tabs for the home rows, the categories and the fixed category, the banner,
 * search, and the menu that opens the section's other screens.
 */
public class wall_MainActivity extends AppCompatActivity {

    /**
     * Positions handed through the ad gate to openMenuScreen, one per menu screen.
     */
    static final int OPEN_GIFS = 0;
    static final int OPEN_FAVOURITES = 1;
    static final int OPEN_SETTINGS = 2;

    AdManager adHelper;
    LinearLayout adLayout;
    HomeFragment homeSection;
    CategoryFragment categorySection;
    CategoryWallpaperFragment onlyCategorySection;
    ConsentHelper consentHelper;

    /**
     * Calligraphy needs the wrapped context to apply its fonts to this screen's views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall_activity_main);

        // The grid adapters size their images from these.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppConstants.screenWidth = metrics.widthPixels;
        AppConstants.screenHeight = metrics.heightPixels;

        // Menu screens open through the ad gate, which then calls MainMenuListener.
        adHelper = new AdManager(this, new MainMenuListener(this));
        adHelper.makeStatusBarTransparent(getWindow());
        adHelper.applyRtlLayout(getWindow());

        adLayout = (LinearLayout) findViewById(R.id.ll_ad_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        toolbar.setTitle(getString(R.string.wallpapers));
        setSupportActionBar(toolbar);

        // getItem returns these same instances rather than new ones.
        homeSection = new HomeFragment();
        categorySection = new CategoryFragment();
        onlyCategorySection = new CategoryWallpaperFragment();

        ViewPager viewPager = (ViewPager) findViewById(R.id.container_main);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // All three sections stay in memory, so MainLoadListener can refresh them.
        viewPager.setOffscreenPageLimit(2);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs_main);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The two listeners keep tabs and pages in step both ways: swiping moves the tab, tapping
        // a tab moves the page.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // The banner is shown once the consent flow has finished (MainConsentListener).
        consentHelper = new ConsentHelper(this, new MainConsentListener(this));

        // App info and ad settings; MainLoadListener refreshes both sections when it ends, and the
        // consent flow follows, so that the banner sees the ad settings. Offline it starts at once.
        if (adHelper.isNetworkAvailable()) {
            new AppInfoLoadTask(this, new MainLoadListener(this) {
                @Override
                public void onAppInfoLoaded(Boolean state) {
                    // super runs first, so the sections are refreshed before the consent flow
                    // starts.
                    super.onAppInfoLoaded(state);
                    consentHelper.checkForConsent();
                }
            }).execute(KeyProvider.getKey(this) + "api.php");
        } else {
            consentHelper.checkForConsent();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wall_menu_main, menu);
        // Both items must declare a SearchView as their action view, or these casts fail. The
        // second argument of each listener picks the results screen, wallpapers or GIFs.
        SearchView wallSearch = (SearchView) menu.findItem(R.id.menu_search_wall).getActionView();
        wallSearch.setOnQueryTextListener(new MainSearchListener(this, wall_SearchWallActivity.class));
        SearchView gifSearch = (SearchView) menu.findItem(R.id.menu_search_gif).getActionView();
        gifSearch.setOnQueryTextListener(new MainSearchListener(this, wall_SearchGIFActivity.class));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_gifs:
                // openMenuScreen takes only the position, so the string plays no part in which
                // screen opens.
                adHelper.dispatchWithAds(OPEN_GIFS, "");
                return true;
            case R.id.menu_favourite:
                adHelper.dispatchWithAds(OPEN_FAVOURITES, "");
                return true;
            case R.id.menu_settings:
                adHelper.dispatchWithAds(OPEN_SETTINGS, "");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the menu screen at this position, after the ad gate.
     */
    void openMenuScreen(int position) {
        Intent intent;
        switch (position) {
            case OPEN_GIFS:
                intent = new Intent(this, wall_GIFActivity.class);
                break;
            case OPEN_FAVOURITES:
                intent = new Intent(this, wall_FavouriteActivity.class);
                break;
            case OPEN_SETTINGS:
                intent = new Intent(this, wall_SettingActivity.class);
                break;
            // A position outside the three constants opens nothing.
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * Tab 0 home rows, tab 1 categories, tab 2 the fixed category.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must match getItem: every position from 2 up returns the fixed-category section.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0)
                return homeSection;
            if (position == 1)
                return categorySection;
            return onlyCategorySection;
        }
    }
}
