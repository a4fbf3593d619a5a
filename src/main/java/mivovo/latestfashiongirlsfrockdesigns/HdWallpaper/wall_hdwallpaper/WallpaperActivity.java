/*
 * Shows three pages of WallpaperTabFragment, each built from its tab index, under a toolbar whose
 * up arrow acts as back. onCreate first has the AdManager style the window and fill the banner
 * layout. It then builds the pager and links it with the TabLayout in both directions, so a swipe
 * moves the tab and a tab tap moves the page.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * "See all" of the home rows: latest, most viewed and most rated tabs, opened on the tab in extra
 * "pos".
 */
public class WallpaperActivity extends AppCompatActivity {
    AdManager adHelper;
    LinearLayout adLayout;
    ViewPager viewPager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall_activity_wallpaper);

        adHelper = new AdManager(this);
        adHelper.makeStatusBarTransparent(getWindow());
        adHelper.applyRtlLayout(getWindow());

        adLayout = (LinearLayout) findViewById(R.id.ll_ad_wallpaper);
        adHelper.showBanner(adLayout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_wallpaper);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.container_wallpaper);
        viewPager.setAdapter(new WallpaperPagerAdapter(getSupportFragmentManager()));
        // With only three pages, a limit of 3 keeps every tab's fragment alive, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(3);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs_wallpaper);
        // One listener moves the tab when the page changes and the other moves the page when a tab
        // is picked; without either, the two would drift apart.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // 0 latest, 1 most viewed, 2 most rated, as the home row's "see all" asked.
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class WallpaperPagerAdapter extends FragmentPagerAdapter {

        WallpaperPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must match the tab count in the layout, since tabs and pages are paired by index.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
            return WallpaperTabFragment.newInstance(position);
        }
    }
}
