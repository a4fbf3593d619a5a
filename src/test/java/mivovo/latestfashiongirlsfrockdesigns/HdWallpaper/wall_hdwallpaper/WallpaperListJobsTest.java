/*
 * Exercises paging in the wallpaper and GIF lists under Robolectric. A tab loads a first page of
 * 10, and each scroll to the end asks for the next page until the fragment marks itself exhausted.
 * Tabs are found by the tag the pager adapter gives each page. scrollDown scrolls far past the end
 * and idles the main looper so the load-more step runs. WallMainJobsTest uses both helpers too,
 * and two tests here repoint the wallpaper.server property and restart PanelHost in a finally
 * block.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import static mivovo.latestfashiongirlsfrockdesigns.PanelHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.PanelHost;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

/**
 * The wallpaper section's list jobs against the panel stand-in (14 wallpapers, 12 GIFs, 10 a page).
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperListJobsTest {

    @Before
    public void setUp() {
        PanelHost.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    static Fragment tab(FragmentActivity activity, ViewPager pager, int position) {
        // FragmentPagerAdapter adds each page under the tag android:switcher:<pager
        // id>:<position>; a page that has not been created yet gives null.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    /** Scrolls the grid down, as a user reaching its end does. */
    static void scrollDown(RecyclerView list) {
        // 100000 pixels is far past the end of the lists here, so one call reaches the bottom;
        // idling then runs what the scroll posted.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void seeAllOpensItsTabAndEachTabPagesTenAtATime() throws Exception {
        final wall_MainActivity main = Robolectric.buildActivity(wall_MainActivity.class).setup().get();
        // Waiting for the rated row to fill shows the home screen has loaded before its button is
        // pressed.
        waitFor(() -> main.homeSection.ratedList.size() > 0);

        main.findViewById(R.id.button_rated_all).performClick();
        Intent seeAll = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), seeAll.getComponent().getClassName());

        final WallpaperActivity screen = Robolectric.buildActivity(WallpaperActivity.class, seeAll).setup().get();
        // The rated button opens the see-all screen on its third tab, index 2.
        assertEquals(2, screen.viewPager.getCurrentItem());

        // Walks the tabs from 2 down to 0, so each tab is created by moving the pager onto it.
        for (int position = 2; position >= 0; position--) {
            screen.viewPager.setCurrentItem(position);
            final WallpaperTabFragment fragment = (WallpaperTabFragment) tab(screen, screen.viewPager, position);
            waitFor(() -> fragment.wallpapers.size() == 10 && fragment.wallpaperList.getAdapter() != null);
            scrollDown(fragment.wallpaperList);
            // 14 wallpapers in pages of 10: the first scroll adds the last 4.
            waitFor(() -> fragment.wallpapers.size() == 14);
            scrollDown(fragment.wallpaperList);
            // The second scroll finds nothing more; after the two scrolls pageNumber stands at 3.
            waitFor(() -> fragment.exhausted);
            assertEquals(14, fragment.wallpapers.size());
            assertEquals(3, fragment.pageNumber);
        }
    }

    @Test
    public void aSeeAllTabWithNoWallpapersShowsItsEmptyText() throws Exception {
        // A panel whose latest list is empty.
        System.setProperty("wallpaper.server", PanelHost.start() + "api.php?cat_id=0&");
        try {
            // pos 0 opens the latest tab, which is the empty list on this server.
            WallpaperActivity screen = Robolectric.buildActivity(WallpaperActivity.class, new Intent().putExtra("pos", 0)).setup().get();
            final WallpaperTabFragment fragment = (WallpaperTabFragment) tab(screen, screen.viewPager, 0);
            waitFor(() -> fragment.exhausted);
            // With nothing loaded, the progress bar ends up INVISIBLE and the empty text is shown.
            assertEquals(View.INVISIBLE, fragment.progressBar.getVisibility());
            assertEquals(View.VISIBLE, fragment.emptyText.getVisibility());
        } finally {
            PanelHost.start();
        }
    }

    @Test
    public void categoryGridShowsItsWallpapersOrItsEmptyText() throws Exception {
        Intent frocks = new Intent().putExtra("cid", "1").putExtra("cname", "Frocks");
        final WallpaperByCatActivity category = Robolectric.buildActivity(WallpaperByCatActivity.class, frocks).setup().get();
        waitFor(() -> category.wallpaperList.size() > 0);
        // Category 1 holds 5 of the 14 wallpapers, all on one page, each with cid 1, as the loop
        // checks.
        assertEquals(5, category.wallpaperList.size());
        assertEquals(View.VISIBLE, category.recyclerView.getVisibility());
        assertEquals(View.GONE, category.emptyView.getVisibility());
        for (int i = 0; i < 5; i++)
            assertEquals("1", category.wallpaperList.get(i).getCid());

        Intent unknown = new Intent().putExtra("cid", "99").putExtra("cname", "None");
        final WallpaperByCatActivity empty = Robolectric.buildActivity(WallpaperByCatActivity.class, unknown).setup().get();
        // isOver is the flag to wait on here, because the list never grows past zero.
        waitFor(() -> empty.isOver);
        assertEquals(View.VISIBLE, empty.emptyView.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());
    }

    @Test
    public void gifScreenPagesEachOfItsThreeTabs() throws Exception {
        final wall_MainActivity main = Robolectric.buildActivity(wall_MainActivity.class).setup().get();
        // The GIF menu item opens the GIF screen, which has three tabs.
        shadowOf(main).clickMenuItem(R.id.menu_gifs);
        Intent gifs = shadowOf(main).getNextStartedActivity();
        assertEquals(wall_GIFActivity.class.getName(), gifs.getComponent().getClassName());

        final wall_GIFActivity screen = Robolectric.buildActivity(wall_GIFActivity.class, gifs).setup().get();
        final ViewPager pager = (ViewPager) screen.findViewById(R.id.container_gifs);
        for (int position = 0; position < 3; position++) {
            pager.setCurrentItem(position);
            final GifListFragment fragment = (GifListFragment) tab(screen, pager, position);
            // 12 GIFs in pages of 10: 10 come first, then 2 after the first scroll, and the second
            // scroll leaves the tab exhausted.
            waitFor(() -> fragment.gifs.size() == 10 && fragment.recyclerView.getAdapter() != null);
            scrollDown(fragment.recyclerView);
            waitFor(() -> fragment.gifs.size() == 12);
            scrollDown(fragment.recyclerView);
            waitFor(() -> fragment.exhausted);
            assertEquals(12, fragment.gifs.size());
        }
    }

    @Test
    public void gifSearchShowsTheMatchingGifsAndOpensOne() throws Exception {
        wall_MainActivity main = Robolectric.buildActivity(wall_MainActivity.class).setup().get();
        SearchView search = (SearchView) shadowOf(main).getOptionsMenu().findItem(R.id.menu_search_gif).getActionView();
        // GIFs 1, 5 and 10 are tagged "frock".
        search.setQuery("frock", true);
        Intent results = shadowOf(main).getNextStartedActivity();
        assertEquals(wall_SearchGIFActivity.class.getName(), results.getComponent().getClassName());
        // The submitted text is also kept in AppConstants.searchText, apart from the intent.
        assertEquals("frock", AppConstants.searchText);

        final wall_SearchGIFActivity screen = Robolectric.buildActivity(wall_SearchGIFActivity.class, results).setup().get();
        waitFor(() -> screen.items.size() > 0);
        assertEquals(3, screen.items.size());

        // Taps the second result; pos in the details intent indexes AppConstants.gifList, which
        // must hold the same GIF at that index.
        screen.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_wall).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(wall_GIFsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(AppConstants.gifList.get(details.getIntExtra("pos", -1)).getId(), screen.items.get(1).getId());
    }
}
