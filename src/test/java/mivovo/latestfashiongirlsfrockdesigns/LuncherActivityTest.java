/*
 * Checks the launcher screen's buttons under Robolectric. Each test opens the screen through
 * launch, which runs setup and idles the main looper, then clicks a view and reads the intent the
 * shadow recorded. The wallpaper entry opens the main wallpaper screen or, when the launch intent
 * carries cid and cname, that category. The other buttons open videos, more apps, rating and
 * sharing, and the banner area must end with an Audience Network view.
 */
package mivovo.latestfashiongirlsfrockdesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp.VidMainActivity;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper.WallpaperByCatActivity;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper.wall_MainActivity;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuncherActivityTest {

    private LuncherActivity launch(Intent intent) {
        LuncherActivity activity = Robolectric.buildActivity(LuncherActivity.class, intent).setup().get();
        // Idling runs work the launcher posted while starting, before any view is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void entriesOpenWallpapersOrCategoryAndVideos() {
        LuncherActivity activity = launch(new Intent());
        activity.findViewById(R.id.iv_wallpaper).performClick();
        assertEquals(wall_MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_video).performClick();
        assertEquals(VidMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Extras on the launch intent are passed through to the category screen.
        activity = launch(new Intent().putExtra("cid", "3").putExtra("cname", "Kurtis"));
        activity.findViewById(R.id.iv_wallpaper).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperByCatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("cid"));
        assertEquals("Kurtis", started.getStringExtra("cname"));
    }

    @Test
    public void moreAppsRateAndShareStartTheirIntents() {
        LuncherActivity activity = launch(new Intent());
        activity.findViewById(R.id.lay_more_app).performClick();
        // The more-apps button opens AdConfig.moreAppsUrl as the intent's data.
        assertEquals(AdConfig.moreAppsUrl, shadowOf(activity).getNextStartedActivity().getData().toString());
        activity.findViewById(R.id.lay_rate_app).performClick();
        // Rating opens a market URI built from the package name.
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getData().toString());
        activity.findViewById(R.id.lay_share_app).performClick();
        // Sharing starts a chooser, so the send intent has to be read from its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
    }

    @Test
    public void bannerFallsBackToAudienceNetwork() {
        LuncherActivity activity = launch(new Intent());
        LinearLayout banner = (LinearLayout) activity.findViewById(R.id.ll_ad_main);
        // The AdMob banner failed to fill, so the Audience Network banner was added after it.
        assertEquals(2, banner.getChildCount());
        assertTrue(banner.getChildAt(1) instanceof com.facebook.ads.AdView);
        // The banner views must not hide the wallpaper entry.
        assertTrue(activity.findViewById(R.id.iv_wallpaper).isShown());
    }
}
