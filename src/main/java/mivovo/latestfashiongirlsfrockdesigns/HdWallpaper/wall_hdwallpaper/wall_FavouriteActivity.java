/*
 * Shows the favourites screen: a toolbar with an up button, a banner ad, and a two-page ViewPager
 * of favourite wallpapers and favourite GIFs kept in step with a TabLayout. The ad helper makes
 * the status bar transparent and applies the right-to-left layout to the window before the views
 * are set up. The pager and tabs are linked in both directions, so swiping moves the selected tab
 * and tapping a tab changes the page.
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

public class wall_FavouriteActivity extends AppCompatActivity {

    /**
     * Created in onCreate and used for the window styling and the banner.
     */
    AdManager adHelper;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall_activity_favourite);

        adHelper = new AdManager(this);
        adHelper.makeStatusBarTransparent(getWindow());
        adHelper.applyRtlLayout(getWindow());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_fav);
        toolbar.setTitle(getString(R.string.favourite));

        setSupportActionBar(toolbar);

        // This depends on setSupportActionBar having installed the toolbar just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FavPagerAdapter pagerAdapter = new FavPagerAdapter(getSupportFragmentManager());

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ll_ad_fav);
        adHelper.showBanner(adLayout);

        ViewPager viewPager = (ViewPager) findViewById(R.id.container_fav);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with only 2 pages keeps both fragments alive once they have been created.
        viewPager.setOffscreenPageLimit(3);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs_fav);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // A tap on the up arrow is handled as a back press and consumed.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Position 0 shows the favourite wallpapers and 1 the favourite GIFs; any other position falls
     * back to the wallpapers.
     */
    public class FavPagerAdapter extends FragmentPagerAdapter {

        FavPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return FavoritesFragment.newInstance(position);
                case 1:
                    return GifFavoritesFragment.newInstance(position);
                default:
                    return FavoritesFragment.newInstance(position);
            }

        }

    }

}
