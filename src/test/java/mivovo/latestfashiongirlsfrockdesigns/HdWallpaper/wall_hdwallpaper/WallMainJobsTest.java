/*
 * Drives the wallpaper section's entry screens under Robolectric. Each test starts PanelHost in
 * setUp, builds an activity and runs the main looper. Most tests then wait until the screen sets a
 * field that marks its data as loaded, and only then assert. Several tests share static state in
 * AppConstants (appInfo, ad flags, clickCount, wallpaperList) and set the values they depend on
 * before using them. WallUserJobsTest reuses the static helpers startMain and ids, and the offline
 * test borrows tab and scrollDown from WallpaperListJobsTest.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import static mivovo.latestfashiongirlsfrockdesigns.PanelHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Callable;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.PanelHost;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.tasks.AppInfoLoadTask;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.callbacks.AppInfoLoadCallback;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

/**
 * Jobs of the wallpaper section's entry: splash, home rows, categories grid, app info and ads,
 * against the panel stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WallMainJobsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one begins with PanelHost started again; the finally
        // blocks below also call start() again after changing the server property.
        PanelHost.start();
        // Creates PicassoProvider in the test application so Picasso has a context when the
        // screens load their images.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void splashWithoutExtrasOpensMainScreenAndFinishes() {
        wall_SplashActivity splash = Robolectric.buildActivity(wall_SplashActivity.class).setup().get();
        // The main looper is paused, so time has to be moved on. One second lets work that the
        // splash posted with a delay of up to a second run, and the next screen must be started by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The shadow records each started intent; if none was started, next is null and the
        // following line fails with a NullPointerException rather than an assertion.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(wall_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithCategoryOpensThatCategory() {
        // With both extras present, the splash goes to the category screen, which must receive
        // them unchanged, as the asserts below check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), wall_SplashActivity.class)
                .putExtra("cid", "2").putExtra("cname", "Kurtis");
        wall_SplashActivity splash = Robolectric.buildActivity(wall_SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WallpaperByCatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("cid"));
        assertEquals("Kurtis", next.getStringExtra("cname"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeRowsFillFromServer() throws Exception {
        final HomeFragment home = startMain().homeSection;
        // latestAdapter stays null until the latest row has been filled, so it marks the end of
        // loading.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return home.latestAdapter != null;
            }
        });

        // Latest newest first, most viewed by views, top rated by average then votes.
        assertEquals("14", home.latestList.get(0).getId());
        assertEquals("5", home.viewedList.get(0).getId());
        assertEquals("3", home.ratedList.get(0).getId());
        // The server holds 14 wallpapers, but the latest row's adapter shows only 10 of them.
        assertEquals(10, home.latestRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.ratedRecycler.getVisibility());
    }

    @Test
    public void homeRowsOfflineComeFromLastLoad() throws Exception {
        final wall_MainActivity main = startMain();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return main.homeSection.latestAdapter != null;
            }
        });
        // Each "see all" tab stores its pages too, paged here to its end.
        main.findViewById(R.id.button_latest_all).performClick();
        WallpaperActivity seeAll = Robolectric.buildActivity(WallpaperActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Positions 0 to 2 are the three tabs of the see-all screen.
        for (int position = 0; position < 3; position++) {
            seeAll.viewPager.setCurrentItem(position);
            final WallpaperTabFragment tab = (WallpaperTabFragment) WallpaperListJobsTest.tab(seeAll, seeAll.viewPager, position);
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    // Because the scroll sits inside the condition, every poll scrolls again and
                    // asks for the next page, until the tab reports exhausted.
                    WallpaperListJobsTest.scrollDown(tab.wallpaperList);
                    return tab.exhausted;
                }
            });
        }

        // A main screen started after this line sees no active network, so it has to build its
        // rows from stored data.
        setNetwork(false);
        HomeFragment offline = startMain().homeSection;

        // The offline rows hold each of the 14 wallpapers once, the most viewed first in its row.
        assertEquals(14, offline.latestList.size());
        // Each of the three tabs stored all 14 wallpapers, so a set of exactly 14 ids shows each
        // wallpaper was kept once rather than three times.
        assertEquals(14, new HashSet<>(ids(offline.latestList)).size());
        assertEquals("5", offline.viewedList.get(0).getId());
        assertEquals(View.VISIBLE, offline.latestRecycler.getVisibility());
    }

    @Test
    public void categoriesGridFillsFromServer() throws Exception {
        final CategoryFragment categories = startMain().categorySection;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return categories.adapter != null;
            }
        });

        // Four categories come from the server; position 0 is named Frocks and position 2 carries
        // id 3.
        assertEquals(4, categories.recyclerView.getAdapter().getItemCount());
        assertEquals("Frocks", categories.adapter.getCategoryName(0));
        assertEquals("3", categories.adapter.getItemIdAt(2));
        assertEquals(View.GONE, categories.tvEmptyView.getVisibility());
    }

    @Test
    public void fixedCategoryTabShowsCategoryOneAndCachesIt() throws Exception {
        final CategoryWallpaperFragment dresses = startMain().onlyCategorySection;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return dresses.wallpaperAdapter != null;
            }
        });

        // Category 1 holds five wallpapers, listed newest first by id.
        assertEquals("[14, 11, 8, 2, 1]", ids(dresses.wallpapers).toString());
        // The cache is read with the key pair catlist and 1 and must give the same ids in the same
        // order.
        assertEquals("[14, 11, 8, 2, 1]", ids(dresses.wallpaperCache.getCategoryWallpapers("catlist", "1")).toString());
    }

    @Test
    public void appInfoSetsAdsAndEveryThirdTapAsksForInterstitial() throws Exception {
        // A first start, where the app info arrives after the screen has started.
        AppConstants.appInfo = null;
        // Starting from false means the later assertTrue shows that the app info turned the banner
        // on.
        AppConstants.bannerAdEnabled = false;
        // AsyncTask work queued while the screen starts waits in this executor, so the app info
        // request runs only at runAll, after startMain has returned.
        PausedExecutorService requests = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(requests);
        final wall_MainActivity main = startMain();
        requests.runAll();
        // Passing null ends the override, so later tasks, including the one built below, run on
        // the default executor again.
        ShadowPausedAsyncTask.overrideExecutor(null);
        final HomeFragment home = main.homeSection;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return home.latestAdapter != null && AppConstants.appInfo != null;
            }
        });
        assertEquals("<p>No data leaves the device.</p>", AppConstants.appInfo.getAppPrivacyPolicy());
        assertTrue(AppConstants.bannerAdEnabled);
        assertTrue(AppConstants.interstitialAdEnabled);
        // The value 3 from the app info matches the loop below, where only the third tap asks for
        // an interstitial.
        assertEquals(3, AppConstants.interstitialAdClick);
        // The first main screen's banner, then its Audience Network fallback after the no-fill.
        assertEquals(2, main.adLayout.getChildCount());
        assertTrue(main.adLayout.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(main.adLayout.getChildAt(1) instanceof com.facebook.ads.AdView);

        // The tap counter is shared static state; resetting it to zero makes tap 3 of the loop the
        // one that reaches interstitialAdClick.
        AppConstants.clickCount = 0;
        for (int tap = 1; tap <= 3; tap++) {
            tapLatest(main, 1);
            Intent opened = shadowOf(main).getNextStartedActivity();
            // The tapped wallpaper opens on every tap, the ad request only on the third.
            assertEquals(WallPaperDetailsActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(1, opened.getIntExtra("pos", -1));
            // Tapping fills AppConstants.wallpaperList from the row, so position 1 holds id 13,
            // the second newest.
            assertEquals("13", AppConstants.wallpaperList.get(1).getId());
            if (tap < 3) {
                // fbInterstitial is read by reflection and stays null until an interstitial has
                // been asked for.
                assertNull(facebookInterstitial(home.adManager));
            } else {
                assertNotNull(facebookInterstitial(home.adManager));
            }
        }

        // A later load from a server that answers with no JSON reports a failure.
        System.setProperty("wallpaper.server", PanelHost.start() + "images/app/logo.png?");
        try {
            // A one-slot array lets the anonymous callback write its result. null means the
            // callback has not run yet, which the waitFor condition tells apart from a false
            // result.
            final Boolean[] loaded = new Boolean[1];
            new AppInfoLoadTask(main, new AppInfoLoadCallback() {
                public void onStart() {
                }

                public void onAppInfoLoaded(Boolean success) {
                    loaded[0] = success;
                }
            }).execute();
            waitFor(() -> loaded[0] != null);
            assertFalse(loaded[0]);
        } finally {
            // Runs even when an assertion fails, so PanelHost is started again for the tests that
            // follow.
            PanelHost.start();
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible; idling the main looper
     * then runs the work those steps posted.
     */
    static wall_MainActivity startMain() {
        wall_MainActivity main = Robolectric.buildActivity(wall_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Measuring and laying out the row at exactly 1080 by 400 gives it view holders; without a
     * layout, findViewHolderForAdapterPosition returns null.
     */
    static void tapLatest(wall_MainActivity main, int position) {
        RecyclerView row = (RecyclerView) main.findViewById(R.id.rv_home_latest);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1080, 400);
        row.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_home_latest).performClick();
        // Idling runs the work the click posted, such as starting the details screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Object facebookInterstitial(AdManager adManager) throws Exception {
        // The field is private, so it is looked up by name; if it is renamed in AdManager,
        // getDeclaredField throws NoSuchFieldException.
        Field field = AdManager.class.getDeclaredField("fbInterstitial");
        field.setAccessible(true);
        return field.get(adManager);
    }

    /**
     * Keeps the list order, so toString gives strings such as [14, 11, 8, 2, 1] to compare
     * against.
     */
    static ArrayList<String> ids(ArrayList<Wallpaper> wallpapers) {
        ArrayList<String> ids = new ArrayList<>();
        for (Wallpaper wallpaper : wallpapers) {
            ids.add(wallpaper.getId());
        }
        return ids;
    }

    static void setNetwork(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only switching off changes anything: a null active network info is what the app sees as
        // no connection, and passing true leaves the shadow as it was.
        if (!on) {
            shadowOf(manager).setActiveNetworkInfo(null);
        }
    }
}
