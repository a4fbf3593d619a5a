/*
 * Exercises VidMainActivity's drawer, remote config, banners and back handling, plus the older
 * host vid_MainActivity's home screen, storage request and exit dialog, all under Robolectric.
 * Every test begins with VideoJobs.applySettings, which resets the static AppConfig values. Most
 * tests open the shell through VideoJobs.openShell, which returns once the config has been read
 * and the first list has rows. A screen is identified by the fragment in R.id.frame_layout
 * together with the action-bar title, through the shown and title helpers.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import static mivovo.latestfashiongirlsfrockdesigns.PanelHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.PanelHost;
import mivovo.latestfashiongirlsfrockdesigns.ads.AllVideosFragment;
import mivovo.latestfashiongirlsfrockdesigns.ads.CategoryFragment;
import mivovo.latestfashiongirlsfrockdesigns.ads.CategoryTabFragment;
import mivovo.latestfashiongirlsfrockdesigns.ads.FavoriteVideoFragment;
import mivovo.latestfashiongirlsfrockdesigns.ads.HomeFragment;
import mivovo.latestfashiongirlsfrockdesigns.ads.LatestVideoFragment;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Jobs of the video section's shell, VidMainActivity (and the older host vid_MainActivity), run
 * against the panel stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoShellJobsTest {

    /**
     * Clears the static config and ad values so that each test sees its own config read.
     */
    @Before
    public void setUp() {
        VideoJobs.applySettings();
    }

    /**
     * The fragment now in the shell's content frame, which drawer items replace.
     */
    private static Fragment shown(VidMainActivity shell) {
        return shell.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /**
     * String.valueOf turns a null title into "null" instead of throwing, so a missing title fails
     * the equality check rather than erroring.
     */
    private static String title(VidMainActivity shell) {
        return String.valueOf(shell.getSupportActionBar().getTitle());
    }

    @Test
    public void drawerOpensEachScreenWithItsTitle() throws Exception {
        VidMainActivity shell = VideoJobs.openShell();
        assertTrue(shown(shell) instanceof LatestVideoFragment);
        assertEquals(shell.getString(R.string.menu_home), title(shell));

        NavigationView nav = (NavigationView) shell.findViewById(R.id.nav_view);
        // These are three parallel arrays: item i must show screens[i] titled titles[i].
        // menu_one_item maps to LatestVideoFragment, and menu_go_latest maps to
        // CategoryTabFragment.
        int[] items = {R.id.menu_go_home, R.id.menu_go_all, R.id.menu_one_item, R.id.menu_go_category,
                R.id.menu_go_favourite, R.id.menu_go_latest};
        Class<?>[] screens = {HomeFragment.class, AllVideosFragment.class, LatestVideoFragment.class,
                CategoryFragment.class, FavoriteVideoFragment.class, CategoryTabFragment.class};
        int[] titles = {R.string.menu_home, R.string.menu_all, R.string.only_one_cat_name, R.string.menu_category,
                R.string.menu_favorite, R.string.menu_latest};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            // The condition is already true; the wait lets the fragment transaction run before the
            // frame is checked.
            waitFor(() -> true);
            assertEquals(screens[i], shown(shell).getClass());
            assertEquals(shell.getString(titles[i]), title(shell));
        }
    }

    @Test
    public void remoteConfigConsentAndBannerFallback() throws Exception {
        VidMainActivity shell = VideoJobs.openShell();
        // Both banners are added one after the other, so the test waits until the container holds
        // two children.
        waitFor(() -> shell.adContainer.getChildCount() == 2);

        // api.php of the stand-in: banner_ad, interstital_ad, interstital_ad_click
        assertEquals("true", AppConfig.bannerAdEnabled);
        assertEquals("true", AppConfig.interstitialAdEnabled);
        // An interval of "3" matches the every-third-tap interstitial that VideoJobs.openDetails
        // waits through.
        assertEquals("3", AppConfig.interstitialAdInterval);
        // Consent stand-in: status unknown outside the EEA, so personalized ads without a form.
        assertTrue(AdHelper.personalizedAds);
        // The AdMob banner finds no fill and the Audience Network banner is added after it.
        assertTrue(shell.adContainer.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(shell.adContainer.getChildAt(1) instanceof com.facebook.ads.AdView);
        assertEquals(View.VISIBLE, shell.adContainer.getVisibility());
        assertTrue(shown(shell) instanceof LatestVideoFragment);
        assertFalse(shell.isFinishing());
    }

    @Test
    public void aConfigWithoutEntriesLeavesBothHostsRunningWithoutAds() throws Exception {
        // A panel whose api.php answers {"HD_VIDEO":[]}.
        System.setProperty("video.server", PanelHost.start() + "api.php?video_id=0&");
        try {
            // Built directly instead of through openShell, which waits for interstitialAdInterval;
            // here the test waits only for the list adapter.
            VidMainActivity shell = Robolectric.buildActivity(VidMainActivity.class).setup().get();
            waitFor(() -> ((RecyclerView) shell.findViewById(R.id.rv_video)).getAdapter() != null);
            vid_MainActivity host = Robolectric.buildActivity(vid_MainActivity.class).setup().get();
            waitFor(() -> ((RecyclerView) host.findViewById(R.id.rv_latest_video)).getAdapter() != null);

            // An empty config leaves bannerAdEnabled null, and neither host adds any banner.
            assertNull(AppConfig.bannerAdEnabled);
            assertEquals(0, shell.adContainer.getChildCount());
            assertEquals(0, host.adContainer.getChildCount());
            assertFalse(shell.isFinishing() || host.isFinishing());
        } finally {
            // Calling start again sets video.server back in the finally block, so later tests get
            // the normal panel even if an assertion failed.
            PanelHost.start();
        }
    }

    @Test
    public void drawerShareRateMoreAndBack() throws Exception {
        VidMainActivity shell = VideoJobs.openShell();
        NavigationView nav = (NavigationView) shell.findViewById(R.id.nav_view);

        nav.getMenu().performIdentifierAction(R.id.menu_go_share, 0);
        Intent share = shadowOf(shell).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the app name, " - ", and the store page URL built from the package
        // name.
        assertEquals(shell.getString(R.string.app_name) + " - http://play.google.com/store/apps/details?id="
                + shell.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        nav.getMenu().performIdentifierAction(R.id.menu_go_rate, 0);
        Intent rate = shadowOf(shell).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the market details URI for this package.
        assertEquals("market://details?id=" + shell.getPackageName(), rate.getDataString());

        nav.getMenu().performIdentifierAction(R.id.menu_go_more, 0);
        Intent more = shadowOf(shell).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Only the start of the developer page URL is checked, not the id after it.
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        // The external actions leave the screen and its title as they were.
        assertTrue(shown(shell) instanceof LatestVideoFragment);

        DrawerLayout drawer = (DrawerLayout) shell.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        shell.onBackPressed();
        // The drawer slides shut; its animation steps run when the view is drawn.
        for (int i = 0; i < 40 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // computeScroll advances the drawer's slide by one step, which drawing would otherwise
            // do.
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open closes only the drawer; the activity keeps running on the same
        // screen.
        assertFalse(shell.isFinishing());
        assertTrue(shown(shell) instanceof LatestVideoFragment);
    }

    @Test
    public void olderHostShowsHomeAndAsksBeforeExit() throws Exception {
        vid_MainActivity host = Robolectric.buildActivity(vid_MainActivity.class).setup().get();
        // The older host has no list wait in VideoJobs, so the test waits for the config read
        // itself.
        waitFor(() -> AppConfig.interstitialAdInterval != null);
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.Container) instanceof HomeFragment);

        // Storage is asked for once; a grant is not asked for again.
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // The granted result is fed back with the same request code and permissions that were
        // requested.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // assertSame shows that no newer request was recorded after the grant.
        assertSame(asked, shadowOf(host).getLastRequestedPermission());

        host.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(host.isFinishing());
        // The negative button dismisses the dialog and the host keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        assertFalse(host.isFinishing());

        host.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Finishing is checked by polling until it happens.
        waitFor(() -> host.isFinishing());
    }
}
