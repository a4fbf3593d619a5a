/*
 * Sets up the GIF screen: window styling and a banner ad through the ad helper, a toolbar with an
 * up button, and a ViewPager of GifListFragment pages linked both ways to a TabLayout. Each
 * fragment is built from its page index alone, so the tabs differ only by that position.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * GIF screen with three tabs, each showing a GifListFragment for its position.
 */
public class wall_GIFActivity extends AppCompatActivity {
    /**
     * Both fields are assigned in onCreate, and the banner is shown as soon as the layout is set.
     */
    AdManager adHelper;
    LinearLayout adLayout;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall_activity_gif);

        adHelper = new AdManager(this);
        adHelper.makeStatusBarTransparent(getWindow());
        adHelper.applyRtlLayout(getWindow());

        adLayout = (LinearLayout) findViewById(R.id.ll_ad_gif);
        adHelper.showBanner(adLayout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_gifs);

        setSupportActionBar(toolbar);

        // This relies on setSupportActionBar having installed the toolbar just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        GifPagerAdapter pagerAdapter = new GifPagerAdapter(getSupportFragmentManager());

        ViewPager viewPager = (ViewPager) findViewById(R.id.container_gifs);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 covers both neighbours of each of the 3 pages, so every GifListFragment
        // stays alive after it is first created.
        viewPager.setOffscreenPageLimit(3);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs_gifs);
        // The two listeners link pager and tabs in both directions: swiping updates the selected
        // tab, and selecting a tab changes the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    public class GifPagerAdapter extends FragmentPagerAdapter {

        GifPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            return GifListFragment.newInstance(position);
        }

    }

}
