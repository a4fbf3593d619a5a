/*
 * Exercises the video section's paged lists, its favourites, the counting of interstitial taps,
 * and its handling of failed or abandoned requests by driving VidMainActivity and reading fragment
 * fields once PanelHost.waitFor sees their adapters set. The package-private static helpers
 * current, drawer, row and scrollToEnd are also imported by VideoHomeJobsTest, and each one idles
 * the main looper so transactions and posted work have run before the caller looks. Tests that
 * point video.server at an unused port call PanelHost.start in finally, because system properties
 * outlive a test.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import static mivovo.latestfashiongirlsfrockdesigns.PanelHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.vid_ActivityVideoDetails;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.PanelHost;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

/**
 * The video section's paged lists and personal lists, driven through VidMainActivity against the
 * panel stand-in (12 videos in category 5, 16 in all, interstitial every 3rd tap).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListJobsTest {

    /**
     * Points the app at the local panel server and registers Picasso's provider, which Robolectric
     * does not start by itself.
     */
    @Before
    public void setUp() {
        PanelHost.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void latestVideosOfCategoryFivePageTenAtATimeUntilNum() throws Exception {
        VidMainActivity activity = Robolectric.buildActivity(VidMainActivity.class).setup().get();
        // The screen shown at start is the latest-videos list of category five, under the home
        // title.
        final LatestVideoFragment fragment = (LatestVideoFragment) current(activity);
        waitFor(() -> fragment.adapter != null);
        assertEquals(activity.getString(R.string.menu_home), activity.getSupportActionBar().getTitle());
        // The first page holds ten of the category's twelve videos.
        assertEquals(10, fragment.videoList.getAdapter().getItemCount());
        assertEquals("Long frock", fragment.videos.get(0).getVideoTitle());

        // Scrolling to the last row requests the next page, which adds the remaining two, for 12
        // in all.
        scrollToEnd(fragment.videoList);
        waitFor(() -> fragment.videos.size() == 12);
        assertEquals(12, fragment.videoList.getAdapter().getItemCount());

        // With all 12 loaded, another scroll to the end shows the no-more toast and the list stays
        // at 12.
        scrollToEnd(fragment.videoList);
        assertEquals(activity.getString(R.string.no_more_video), ShadowToast.getTextOfLatestToast());
        assertEquals(12, fragment.videos.size());
    }

    @Test
    public void allVideosFromTheDrawerPageUntilNum() throws Exception {
        VidMainActivity activity = Robolectric.buildActivity(VidMainActivity.class).setup().get();
        final AllVideosFragment fragment = (AllVideosFragment) drawer(activity, R.id.menu_go_all);
        assertEquals(activity.getString(R.string.menu_all), activity.getSupportActionBar().getTitle());
        waitFor(() -> fragment.adapter != null);
        // All videos page in the same way: ten first, then six more, up to 16, with the last at
        // index 15.
        assertEquals(10, fragment.videoList.getAdapter().getItemCount());

        scrollToEnd(fragment.videoList);
        waitFor(() -> fragment.videos.size() == 16);
        assertEquals("Summer frock design", fragment.videos.get(15).getVideoTitle());

        scrollToEnd(fragment.videoList);
        assertEquals(activity.getString(R.string.no_more_video), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesAddedFromARowAreListedAndRemovedOnTheFavouritesScreen() throws Exception {
        VidMainActivity activity = Robolectric.buildActivity(VidMainActivity.class).setup().get();
        FavoriteVideoFragment favourites = (FavoriteVideoFragment) drawer(activity, R.id.menu_go_favourite);
        // Fresh storage means no favourites yet, so the list is empty and the empty text is
        // visible.
        assertEquals(0, favourites.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, favourites.emptyText.getVisibility());

        final LatestVideoFragment latest = (LatestVideoFragment) drawer(activity, R.id.menu_one_item);
        waitFor(() -> latest.adapter != null);
        // The favourite button on a latest row adds that video and confirms it with a toast.
        row(latest.videoList, 0).findViewById(R.id.floating_fav).performClick();
        assertEquals(activity.getString(R.string.favourite_add), ShadowToast.getTextOfLatestToast());

        // Opening the screen again from the drawer rebuilds its list from storage, which now holds
        // one video.
        favourites = (FavoriteVideoFragment) drawer(activity, R.id.menu_go_favourite);
        assertEquals(1, favourites.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, favourites.emptyText.getVisibility());
        assertEquals("Long frock", favourites.videos.get(0).getVideoTitle());

        // Pressing the favourite button on the favourites screen removes the video. Reopening the
        // screen shows the list empty again.
        row(favourites.recyclerView, 0).findViewById(R.id.floating_fav).performClick();
        assertEquals(activity.getString(R.string.favourite_remove), ShadowToast.getTextOfLatestToast());
        favourites = (FavoriteVideoFragment) drawer(activity, R.id.menu_go_favourite);
        assertEquals(0, favourites.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, favourites.emptyText.getVisibility());
    }

    @Test
    public void everyThirdRowTapAsksForAnInterstitialAndStillOpensTheDetails() throws Exception {
        VidMainActivity activity = Robolectric.buildActivity(VidMainActivity.class).setup().get();
        final LatestVideoFragment fragment = (LatestVideoFragment) current(activity);
        waitFor(() -> fragment.adapter != null);
        // The storage permission request the host starts with is not part of this job.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }

        // Rows 1 to 3 are tapped in turn, so the third tap here is the third one the adapter has
        // counted.
        for (int tap = 1; tap <= 3; tap++) {
            // The log is cleared before each tap, so the check on the third tap sees only that
            // tap's logs.
            ShadowLog.clear();
            row(fragment.videoList, tap).findViewById(R.id.rootLayout).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (tap < 3) {
                assertEquals(vid_ActivityVideoDetails.class.getName(), started.getComponent().getClassName());
            } else {
                // The third tap waits for the ad; the stand-in fills none and the details open.
                assertNull(started);
                shadowOf(Looper.getMainLooper()).idle();
                // The adapter logged under its tag while the ad request went unfilled.
                assertTrue(ShadowLog.getLogsForTag("vid_HomeLatestAdapter").size() > 0);
                started = shadowOf(activity).getNextStartedActivity();
                assertEquals(vid_ActivityVideoDetails.class.getName(), started.getComponent().getClassName());
            }
            // Each tap stores its own row's id in AppConfig.videoId, including the tap that waited
            // for the ad.
            assertEquals(fragment.videos.get(tap).getId(), AppConfig.videoId);
        }
    }

    @Test
    public void aFailedFetchLeavesEachListEmpty() throws Exception {
        // A video server that does not answer.
        System.setProperty("video.server", "http://127.0.0.1:1/");
        try {
            VidMainActivity activity = Robolectric.buildActivity(VidMainActivity.class).setup().get();
            final LatestVideoFragment latest = (LatestVideoFragment) current(activity);
            waitFor(() -> latest.adapter != null);
            final AllVideosFragment all = (AllVideosFragment) drawer(activity, R.id.menu_go_all);
            waitFor(() -> all.adapter != null);
            // The category list is not reached through the drawer, so it is created for category
            // "5" and shown directly.
            final CategoryVideoFragment category = CategoryVideoFragment.newInstance("5");
            activity.showFragment(category, "5", activity.getSupportFragmentManager());
            waitFor(() -> category.adapter != null);
            // Each of the three screens still sets its adapter after the failed fetch, but every
            // list stays empty.
            assertEquals(0, latest.videos.size() + all.videos.size() + category.videos.size());
        } finally {
            // Puts video.server back to the local panel server for the tests that follow.
            PanelHost.start();
        }
    }

    @Test
    public void leavingScreensBeforeTheirAnswersArriveKeepsTheSectionRunning() throws Exception {
        // The paused executor holds every AsyncTask request until runAll, so the screens can be
        // left before any answer arrives.
        PausedExecutorService requests = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(requests);
        try {
            VidMainActivity activity = Robolectric.buildActivity(VidMainActivity.class).setup().get();
            LatestVideoFragment latest = (LatestVideoFragment) current(activity);
            AllVideosFragment all = (AllVideosFragment) drawer(activity, R.id.menu_go_all);
            HomeFragment home = (HomeFragment) drawer(activity, R.id.menu_go_home);
            // The next screens are left before a failed answer arrives.
            System.setProperty("video.server", "http://127.0.0.1:1/");
            // Each screen shown from here starts a request against the unreachable server and is
            // then replaced by the next.
            drawer(activity, R.id.menu_go_latest);
            VideoListFragment list = VideoListFragment.newInstance("5");
            activity.showFragment(list, "5", activity.getSupportFragmentManager());
            CategoryVideoFragment category = CategoryVideoFragment.newInstance("5");
            activity.showFragment(category, "5", activity.getSupportFragmentManager());
            activity.showFragment(new LatestVideoTabFragment(), "tabs", activity.getSupportFragmentManager());
            assertTrue(drawer(activity, R.id.menu_go_favourite) instanceof FavoriteVideoFragment);

            // The held requests run only now. The default executor is restored, and idling then
            // delivers their results on the main thread.
            requests.runAll();
            ShadowPausedAsyncTask.overrideExecutor(null);
            shadowOf(Looper.getMainLooper()).idle();
            // The activity stays on favourites, and none of the screens that were left sets its
            // adapter.
            assertTrue(current(activity) instanceof FavoriteVideoFragment);
            assertNull(latest.adapter);
            assertNull(all.adapter);
            assertNull(home.sliderAdapter);
            assertNull(list.adapter);
            assertNull(category.adapter);
        } finally {
            // The executor is restored here too, so a failed assertion cannot leave later tests
            // with paused AsyncTasks.
            ShadowPausedAsyncTask.overrideExecutor(null);
            PanelHost.start();
        }
    }

    /**
     * Idles first so pending fragment transactions have committed, then returns whatever fragment
     * fills the frame layout.
     */
    static Fragment current(VidMainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /**
     * Calls the activity's drawer listener directly with the menu item, which skips the drawer
     * animation, and then returns the screen it shows.
     */
    static Fragment drawer(VidMainActivity activity, int itemId) {
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navigation.getMenu().findItem(itemId));
        return current(activity);
    }

    /**
     * Scrolls the row into range and lets 50 ms of looper time run a layout pass. The assert fails
     * the test if the row still has no view.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        return row;
    }

    /**
     * Jumps to the last item so that the list's scroll handling sees the end has been reached.
     */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A layout pass reports the scroll, and the next page is asked for 1.2 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
    }
}
