/*
 * Drives the video home screen and the category screens end to end, using the static helpers
 * current, drawer, row and scrollToEnd from VideoListJobsTest. Each test builds VidMainActivity,
 * navigates with drawer items, button clicks or synthetic touches, and uses PanelHost.waitFor to
 * wait until background fetches have set an adapter field before it asserts on fragment fields.
 * Opened screens are checked through the shadow activity's queue of started intents together with
 * AppConfig.videoId. setUp has to run before anything else, so the app's requests go to the local
 * panel server.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import static mivovo.latestfashiongirlsfrockdesigns.PanelHost.waitFor;
import static mivovo.latestfashiongirlsfrockdesigns.ads.VideoListJobsTest.current;
import static mivovo.latestfashiongirlsfrockdesigns.ads.VideoListJobsTest.drawer;
import static mivovo.latestfashiongirlsfrockdesigns.ads.VideoListJobsTest.row;
import static mivovo.latestfashiongirlsfrockdesigns.ads.VideoListJobsTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.PanelHost;
import mivovo.latestfashiongirlsfrockdesigns.database.RecentVideoDbHelper;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

/**
 * The video home screen and the category screens, driven through VidMainActivity against the panel
 * stand-in (3 featured videos, 5 categories; category 3 holds one video, category 5 twelve).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeJobsTest {

    /**
     * Runs before each test. PanelHost.start sets wallpaper.server and video.server again on every
     * call, so a property that an earlier test changed is put back. Picasso's content provider is
     * registered by hand because Robolectric does not start providers on its own.
     */
    @Before
    public void setUp() {
        PanelHost.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Opens home through the drawer, then waits until latestAdapter is set, which the tests use as
     * the sign that the home rows have been filled.
     */
    private static HomeFragment home(VidMainActivity activity) throws Exception {
        final HomeFragment home = (HomeFragment) drawer(activity, R.id.menu_go_home);
        waitFor(() -> home.latestAdapter != null);
        return home;
    }

    @Test
    public void homeShowsTheSliderWithIndicatorAndAutoAdvanceAndItsFourRows() throws Exception {
        VidMainActivity activity = Robolectric.buildActivity(VidMainActivity.class).setup().get();
        // A recent-video record is written before home opens, so the recent row reads it. The row
        // then shows one item and noRecentLayout is hidden.
        ContentValues watched = new ContentValues();
        watched.put("id", "4");
        watched.put("title", "Kurti cutting at home");
        watched.put("rate", "2300");
        watched.put("type", "local");
        new RecentVideoDbHelper(activity).insertRecord("recentfavourite", watched, null);

        HomeFragment home = home(activity);
        assertEquals(activity.getString(R.string.menu_home), activity.getSupportActionBar().getTitle());
        // The three featured videos give three slider pages and one indicator child per page.
        assertEquals(3, home.viewPager.getAdapter().getCount());
        assertEquals(3, home.indicator.getChildCount());
        // The most-viewed and latest rows each show ten items, although the full lists hold 16 and
        // 12.
        assertEquals(10, home.rvMostVideo.getAdapter().getItemCount());
        assertEquals("Wedding gown details", home.mostViewedVideos.get(0).getVideoTitle());
        assertEquals(10, home.rvLatestVideo.getAdapter().getItemCount());
        assertEquals("Long frock", home.latestVideos.get(0).getVideoTitle());
        assertEquals(5, home.rvCategoryVideo.getAdapter().getItemCount());
        assertEquals(1, home.rvRecentVideo.getAdapter().getItemCount());
        assertEquals(View.GONE, home.noRecentLayout.getVisibility());

        // The slider moves on every 2.5 s and wraps round after the last page.
        int[] seen = new int[4];
        // The slider is sampled after each 2.5 s of looper time. The first sample still shows page
        // 0, and after page 2, the last of three, the slider wraps back to 0 instead of stopping,
        // which gives [0, 1, 2, 0].
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            seen[i] = home.viewPager.getCurrentItem();
        }
        assertEquals("[0, 1, 2, 0]", java.util.Arrays.toString(seen));
    }

    @Test
    public void theFourSeeAllButtonsOpenTheirScreens() throws Exception {
        VidMainActivity activity = Robolectric.buildActivity(VidMainActivity.class).setup().get();
        HomeFragment home = home(activity);

        // Home is hidden rather than removed when a see-all screen opens, so the same instance
        // comes back after a back press.
        home.btnMostVideo.performClick();
        final MostViewedFragment most = (MostViewedFragment) current(activity);
        assertEquals(activity.getString(R.string.most_video), activity.getSupportActionBar().getTitle());
        waitFor(() -> most.adapter != null);
        // Unlike the home row of ten, the most-viewed screen shows all 16 videos in a single
        // answer.
        assertEquals(16, most.videoList.getAdapter().getItemCount());
        assertEquals("Wedding gown details", most.videos.get(0).getVideoTitle());
        assertTrue(home.isHidden());

        activity.onBackPressed();
        assertEquals(home, current(activity));
        home.btnLatestVideo.performClick();
        assertTrue(current(activity) instanceof CategoryTabFragment);
        assertEquals(activity.getString(R.string.menu_latest), activity.getSupportActionBar().getTitle());

        activity.onBackPressed();
        home.btnRecentVideo.performClick();
        RecentVideoFragment recent = (RecentVideoFragment) current(activity);
        assertEquals(activity.getString(R.string.recently_video), activity.getSupportActionBar().getTitle());
        // Each Robolectric test starts with fresh app storage, and this test inserts nothing, so
        // the recent screen shows its empty text.
        assertEquals(View.VISIBLE, recent.emptyText.getVisibility());

        activity.onBackPressed();
        home.btnCategoryVideo.performClick();
        final CategoryFragment categories = (CategoryFragment) current(activity);
        assertEquals(activity.getString(R.string.menu_category), activity.getSupportActionBar().getTitle());
        waitFor(() -> categories.categoryAdapter != null);
        assertEquals(5, categories.categoryList.getAdapter().getItemCount());
    }

    @Test
    public void withEnchantOnASliderPageFollowsAVerticalDragAndSwipesOutUpward() throws Exception {
        HomeFragment home = home(Robolectric.buildActivity(VidMainActivity.class).setup().get());
        home.viewPager.enableEnchant();
        // Slider pages carry a tag that ends in their position, and this is how the test finds
        // page 0.
        View page = home.viewPager.findViewWithTag("ENCHANTED_VIEWPAGER_POSITION0");
        // The height is non-zero only after the pager has been laid out, and the drag coordinates
        // are fractions of it.
        float height = page.getHeight();
        assertTrue(height > 0);
        long now = SystemClock.uptimeMillis();
        // The finger goes down at 90% of the page height and moves to 10%. For a height of 400
        // that is 360 to 40, so the page's top should sit at 40 - 200 = -160, with its centre on
        // the finger.
        home.viewPager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, height * 0.9f, 0));
        home.viewPager.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, height * 0.1f, 0));
        // The page is centred on the finger.
        assertEquals(height * 0.1f - height / 2, page.getY(), 1);
        // The drag covered 80% of the height, more than half, so on release the page is expected
        // to stay off-centre and leave upward rather than return to 0.
        home.viewPager.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, height * 0.1f, 0));
        // Dragged up more than half its height, it swipes out rather than snapping back.
        assertEquals(height * 0.1f - height / 2, page.getY(), 1);
    }

    @Test
    public void aSliderPageOrARowTapOpensTheDetailsOfThatVideo() throws Exception {
        VidMainActivity activity = Robolectric.buildActivity(VidMainActivity.class).setup().get();
        HomeFragment home = home(activity);
        // Drains intents that were started during setup, so the next intent read belongs to the
        // tap.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }

        // After the pager moves to page 1, idling lets it create and lay out that page, so its
        // tagged view can be found.
        home.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        home.viewPager.findViewWithTag("ENCHANTED_VIEWPAGER_POSITION1").findViewById(R.id.rootLayout).performClick();
        assertDetailsOf(activity, AppConfig.featuredVideos.get(1).getId());

        // Row 2 of the most-viewed list should open the details of the third most-viewed video.
        row(home.rvMostVideo, 2).findViewById(R.id.rootLayout).performClick();
        assertDetailsOf(activity, home.mostViewedVideos.get(2).getId());
    }

    @Test
    public void theCategoriesGridOpensTabsOnTheTappedCategoryAndEachTabPagesItsCategory() throws Exception {
        VidMainActivity activity = Robolectric.buildActivity(VidMainActivity.class).setup().get();
        final CategoryFragment categories = (CategoryFragment) drawer(activity, R.id.menu_go_category);
        waitFor(() -> categories.categoryAdapter != null);

        // Tapping index 2 opens the category tabs at that same index, and the action bar takes
        // that category's name.
        tap(categories.categoryList, 2);
        final LatestVideoTabFragment tabs = (LatestVideoTabFragment) current(activity);
        assertEquals("Party Wear", activity.getSupportActionBar().getTitle());
        // The tabs are added only after the category list has been fetched, so the test waits
        // until all five exist.
        waitFor(() -> tabs.tabLayout.getTabCount() == 5);
        assertEquals(2, tabs.viewPager.getCurrentItem());
        final CategoryVideoFragment party = page(tabs, 2);
        waitFor(() -> party.adapter != null);
        assertEquals("Wedding gown details", party.videos.get(0).getVideoTitle());
        // The category at index 2 holds just one video.
        assertEquals(1, party.videos.size());

        // Tab 4 is the category with twelve videos. Its first page brings ten, and scrolling to
        // the end asks for the remaining two.
        tabs.viewPager.setCurrentItem(4);
        assertEquals("Latest Designs", activity.getSupportActionBar().getTitle());
        final CategoryVideoFragment latest = page(tabs, 4);
        waitFor(() -> latest.adapter != null);
        assertEquals(10, latest.videos.size());
        scrollToEnd(latest.recyclerView);
        waitFor(() -> latest.videos.size() == 12);

        // Back pops the tabs and shows the same categories grid again, since the grid was hidden
        // rather than replaced.
        activity.onBackPressed();
        assertEquals(categories, current(activity));
    }

    @Test
    public void theDrawersLatestTabsListEachCategoryAndTheTitleFollowsTheTab() throws Exception {
        VidMainActivity activity = Robolectric.buildActivity(VidMainActivity.class).setup().get();
        final CategoryTabFragment tabs = (CategoryTabFragment) drawer(activity, R.id.menu_go_latest);
        // The action bar first shows the menu title and switches to a category name only when the
        // selected tab changes.
        assertEquals(activity.getString(R.string.menu_latest), activity.getSupportActionBar().getTitle());
        waitFor(() -> tabs.tabLayout.getTabCount() == 5);
        assertEquals("Frock Stitching", tabs.tabLayout.getTabAt(0).getText());
        // instantiateItem hands back the fragment the pager already holds for that position, so
        // the test reads the page's own fields.
        final VideoListFragment first = (VideoListFragment) tabs.viewPager.getAdapter().instantiateItem(tabs.viewPager, 0);
        waitFor(() -> first.adapter != null);
        assertEquals("Frock stitching basics", first.videos.get(0).getVideoTitle());

        tabs.viewPager.setCurrentItem(1);
        assertEquals("Kurti Cutting", activity.getSupportActionBar().getTitle());
        final VideoListFragment second = (VideoListFragment) tabs.viewPager.getAdapter().instantiateItem(tabs.viewPager, 1);
        waitFor(() -> second.adapter != null);
        assertEquals("Kurti cutting at home", second.videos.get(0).getVideoTitle());
    }

    @Test
    public void aHomeCategoryTapOpensTheTabsOfThatCategory() throws Exception {
        VidMainActivity activity = Robolectric.buildActivity(VidMainActivity.class).setup().get();
        HomeFragment home = home(activity);

        // Index 1 of the home category row opens the tabs with tab 1, "Kurti Cutting", selected.
        tap(home.rvCategoryVideo, 1);
        final LatestVideoTabFragment tabs = (LatestVideoTabFragment) current(activity);
        assertEquals("Kurti Cutting", activity.getSupportActionBar().getTitle());
        waitFor(() -> tabs.tabLayout.getTabCount() == 5);
        assertEquals(1, tabs.viewPager.getCurrentItem());
        final CategoryVideoFragment kurti = page(tabs, 1);
        waitFor(() -> kurti.adapter != null);
        assertEquals("Kurti cutting at home", kurti.videos.get(0).getVideoTitle());
    }

    @Test
    public void theThirdSliderTapGoesThroughTheInterstitialsAndStillOpensTheDetails() throws Exception {
        VidMainActivity activity = Robolectric.buildActivity(VidMainActivity.class).setup().get();
        HomeFragment home = home(activity);
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        // The root view of slider page 0 takes all three taps, so the same click listener counts
        // them.
        View page = home.viewPager.findViewWithTag("ENCHANTED_VIEWPAGER_POSITION0").findViewById(R.id.rootLayout);

        // The first two taps each start the details screen at once, so two intents are queued.
        page.performClick();
        page.performClick();
        assertEquals(2, countStarted(activity));
        // The third tap starts nothing straight away, because it waits for an interstitial first.
        page.performClick();
        assertEquals(0, countStarted(activity));
        // AdMob fills nothing, then the Facebook interstitial fails too; the details open anyway.
        shadowOf(Looper.getMainLooper()).idle();
        // Once both ad requests have failed, the details screen opens for page 0's video.
        assertDetailsOf(activity, AppConfig.featuredVideos.get(0).getId());
    }

    @Test
    public void theThirdCategoryTapGoesThroughTheInterstitialAndStillOpensTheTabs() throws Exception {
        VidMainActivity activity = Robolectric.buildActivity(VidMainActivity.class).setup().get();
        final CategoryFragment categories = (CategoryFragment) drawer(activity, R.id.menu_go_category);
        waitFor(() -> categories.categoryAdapter != null);

        // Two taps on index 0 each open the tabs and then go back. The third category tap overall
        // comes next, at index 3.
        for (int tap = 1; tap <= 2; tap++) {
            tap(categories.categoryList, 0);
            assertTrue(current(activity) instanceof LatestVideoTabFragment);
            activity.onBackPressed();
        }
        // Even on the interstitial tap, the tabs for "Embroidery" are showing by the time tap()
        // has idled the looper.
        tap(categories.categoryList, 3);
        assertTrue(current(activity) instanceof LatestVideoTabFragment);
        assertEquals("Embroidery", activity.getSupportActionBar().getTitle());
        assertTrue(categories.isHidden());
    }

    /**
     * Drains the queue of started intents and returns how many there were, so the next check
     * starts from an empty queue.
     */
    private static int countStarted(VidMainActivity activity) {
        int count = 0;
        while (shadowOf(activity).getNextStartedActivity() != null) {
            count++;
        }
        return count;
    }

    /**
     * Idles first so that the pager has created the page for the position, then returns that
     * page's fragment.
     */
    private static CategoryVideoFragment page(LatestVideoTabFragment tabs, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return (CategoryVideoFragment) tabs.viewPager.getAdapter().instantiateItem(tabs.viewPager, position);
    }

    /**
     * Takes the next started intent. If nothing was started, started is null and the test fails.
     * It also checks that the tapped video's id was stored in AppConfig.videoId.
     */
    private static void assertDetailsOf(VidMainActivity activity, String id) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(vid_ActivityVideoDetails.class.getName(), started.getComponent().getClassName());
        assertEquals(id, AppConfig.videoId);
    }

    /** A finger down and up on the row at position, as RecyclerTouchListener reads taps. */
    private static void tap(RecyclerView list, int position) {
        // Half a second apart, so two taps are not read as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View child = row(list, position);
        // The touch lands at the centre of the row, in list coordinates, so the listener finds
        // that child under the finger.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point are read as a single tap, not a drag or a
        // long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the tap's callback and any fragment transaction it starts finish before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
