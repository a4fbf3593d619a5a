/*
 * Drives the video details screen under Robolectric. Each test opens VidMainActivity through
 * VideoJobs, taps a row of its first list and loads the vid_ActivityVideoDetails that the tap
 * starts. The tests check the shown fields, the related list, the share and favourite menu items,
 * the recent-videos record, the two player routes, the download dialog, a missing video and back
 * navigation from a notification. AppConfig.videoId is static state that the tap writes and the
 * details screen reads, so setUp resets it before each test.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import static mivovo.latestfashiongirlsfrockdesigns.PanelHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.youtube.player.YouTubePlayerView;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_youtube.vid_YoutubePlay;
import mivovo.latestfashiongirlsfrockdesigns.database.FavouriteDbHelper;
import mivovo.latestfashiongirlsfrockdesigns.database.RecentVideoDbHelper;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/**
 * Jobs of the video details screen, reached by a tap on VidMainActivity's first list (category 5,
 * newest first: 16 "Long frock" youtube, 15 "Party wear ideas" youtube, 14 local, 13, 12, 11 "Lace
 * borders" server_url, ...), run against the panel stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsJobsTest {

    /**
     * Base URL returned by VideoJobs.applySettings; the server-video test builds its expected
     * stream address from it, as base + "media/11.mp4".
     */
    private String base;

    /**
     * Runs before every test so that static AppConfig values left by an earlier test, such as
     * videoId and the ad flags, do not carry over.
     */
    @Before
    public void setUp() {
        base = VideoJobs.applySettings();
    }

    @Test
    public void detailsShowTheVideoItsRelatedVideosAndShareText() throws Exception {
        VidMainActivity shell = VideoJobs.openShell();
        vid_ActivityVideoDetails details = VideoJobs.openDetails(shell, 0);

        // The tap on row 0 stored the tapped video's id in the static AppConfig.videoId, and the
        // details screen loaded that id; "16" is the newest video of category 5.
        assertEquals("16", AppConfig.videoId);
        assertEquals("Long frock", details.titleView.getText().toString());
        // The views line must be digits, a space, then the views_text string in brackets.
        assertTrue(details.viewsView.getText().toString()
                .matches("\\d+ \\(" + details.getString(R.string.views_text) + "\\)"));
        // The description goes in as HTML through loadDataWithBaseURL, so the test reads the last
        // loaded data rather than any text property.
        assertTrue(shadowOf(details.descriptionView).getLastLoadDataWithBaseURL().data.contains("<p>A long frock.</p>"));
        assertEquals("Latest Designs", details.categoryView.getText().toString());
        assertEquals("04:25", details.timeView.getText().toString());
        // The thumbnail arrives after the screen is built, so the test polls until a drawable is
        // set.
        waitFor(() -> details.imageView.getDrawable() != null);

        // Related: the other videos of category 5; a tap opens that video's details.
        RecyclerView related = details.relatedList;
        // Category 5 lists twelve videos, 16 down to 5; leaving out the one on screen gives 11
        // related rows.
        assertEquals(11, related.getAdapter().getItemCount());
        // The title is read before the tap because the tap rewrites AppConfig.videoId, and the
        // next screen must show this same title.
        String relatedTitle = VideoJobs.rowTitle(related, 0);
        VideoJobs.row(related, 0).findViewById(R.id.rootLayout).performClick();
        Intent again = shadowOf(details).getNextStartedActivity();
        assertEquals(vid_ActivityVideoDetails.class.getName(), again.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP makes Android clear a running details instance and anything
        // above it, instead of stacking another copy on each related tap.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The related tap changed the shared id before starting the new screen, and loadDetails
        // reads that id.
        assertNotEquals("16", AppConfig.videoId);
        assertEquals(relatedTitle, VideoJobs.loadDetails(again).titleView.getText().toString());

        shadowOf(details).clickMenuItem(R.id.menu_share);
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the title, a YouTube watch URL built from the YouTube id (not the list
        // id 16), then share_msg followed directly by the package name.
        assertEquals("Long frock\nhttps://www.youtube.com/watch?v=kurtiDemo16\n"
                        + details.getString(R.string.share_msg) + details.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void detailsMenuAddsAndRemovesTheFavourite() throws Exception {
        vid_ActivityVideoDetails details = VideoJobs.openDetails(VideoJobs.openShell(), 0);
        // A helper opened on the same context reads the store that the menu item writes to.
        FavouriteDbHelper favourites = new FavouriteDbHelper(details);
        assertFalse(favourites.isFavourite("16"));

        shadowOf(details).clickMenuItem(R.id.menu_fav);
        assertTrue(favourites.isFavourite("16"));
        assertEquals(details.getString(R.string.favourite_add), ShadowToast.getTextOfLatestToast());
        // Taking element 0 works because nothing was a favourite before the first tap, as asserted
        // above.
        WallpaperItem stored = favourites.getFavouriteVideos().get(0);
        assertEquals("Long frock", stored.getVideoTitle());
        assertEquals("kurtiDemo16", stored.getVideoId());

        // The same menu item toggles, so a second tap removes the entry and shows the remove
        // message.
        shadowOf(details).clickMenuItem(R.id.menu_fav);
        assertFalse(favourites.isFavourite("16"));
        assertEquals(details.getString(R.string.favourite_remove), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openingDetailsRecordsTheVideoOnceNewestFirst() throws Exception {
        VidMainActivity shell = VideoJobs.openShell();
        // Video 16 is opened twice and then video 15 once; the record keeps one row per video, and
        // the most recently opened video comes first.
        VideoJobs.openDetails(shell, 0);
        VideoJobs.openDetails(shell, 0);
        VideoJobs.openDetails(shell, 1);

        ArrayList<WallpaperItem> recent = new RecentVideoDbHelper(shell).getRecentVideos();
        assertEquals(2, recent.size());
        assertEquals("15", recent.get(0).getId());
        assertEquals("16", recent.get(1).getId());

        // The home screen's recent row, then its "see all" screen, list them newest first.
        ((NavigationView) shell.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_go_home, 0);
        // The condition is already true; the wait lets the fragment switch settle before the home
        // screen's views are read.
        waitFor(() -> true);
        RecyclerView row = (RecyclerView) shell.findViewById(R.id.rv_recent_video);
        assertEquals(2, row.getAdapter().getItemCount());
        assertEquals("Party wear ideas", VideoJobs.rowTitle(row, 0));
        assertEquals("Long frock", VideoJobs.rowTitle(row, 1));

        // The see-all button replaces the screen with a fragment tagged with the recently_video
        // string, and that tag is how its list is found below.
        shell.findViewById(R.id.btn_recent_video).performClick();
        waitFor(() -> true);
        assertEquals(shell.getString(R.string.recently_video), String.valueOf(shell.getSupportActionBar().getTitle()));
        RecyclerView screen = (RecyclerView) shell.getSupportFragmentManager()
                .findFragmentByTag(shell.getString(R.string.recently_video)).getView().findViewById(R.id.rv_video);
        assertEquals(2, screen.getAdapter().getItemCount());
        assertEquals("Party wear ideas", VideoJobs.rowTitle(screen, 0));
        assertEquals("Long frock", VideoJobs.rowTitle(screen, 1));
    }

    @Test
    public void playOpensTheYoutubeOrTheStreamPlayer() throws Exception {
        VidMainActivity shell = VideoJobs.openShell();

        // Row 0 is a YouTube video, so Play starts vid_YoutubePlay and passes the YouTube id in
        // the "id" extra.
        vid_ActivityVideoDetails youtube = VideoJobs.openDetails(shell, 0);
        youtube.playButton.performClick();
        Intent play = shadowOf(youtube).getNextStartedActivity();
        assertEquals(vid_YoutubePlay.class.getName(), play.getComponent().getClassName());
        assertEquals("kurtiDemo16", play.getStringExtra("id"));
        vid_YoutubePlay player = Robolectric.buildActivity(vid_YoutubePlay.class, play).setup().get();
        waitFor(() -> true);
        // ReflectionHelpers reads the view's private player field and then that object's
        // cuedVideoId, which confirms that the id reached the player.
        Object standIn = ReflectionHelpers.getField(player.findViewById(R.id.youtube_view), "player");
        assertEquals("kurtiDemo16", ReflectionHelpers.getField(standIn, "cuedVideoId"));

        // Row 5 is video 11 (16, 15, 14, 13, 12, 11), a server_url video, so Play takes the stream
        // route instead.
        vid_ActivityVideoDetails server = VideoJobs.openDetails(shell, 5);
        assertEquals("Lace borders", server.titleView.getText().toString());
        server.playButton.performClick();
        Intent stream = shadowOf(server).getNextStartedActivity();
        assertEquals(vid_ActivityServerVideo.class.getName(), stream.getComponent().getClassName());
        // The stream route passes a full media URL under base in "id" and the title in "title".
        assertEquals(base + "media/11.mp4", stream.getStringExtra("id"));
        assertEquals("Lace borders", stream.getStringExtra("title"));
        vid_ActivityServerVideo streamPlayer = Robolectric.buildActivity(vid_ActivityServerVideo.class, stream).setup().get();
        BetterVideoPlayer view = (BetterVideoPlayer) streamPlayer.findViewById(R.id.bvp);
        // BetterVideoPlayer keeps the parsed Uri in its private source field, and its toolbar
        // shows the title from the intent.
        assertEquals(Uri.parse(base + "media/11.mp4"), ReflectionHelpers.getField(view, "source"));
        assertEquals("Lace borders", String.valueOf(view.getToolbar().getTitle()));
    }

    @Test
    public void downloadButtonShowsForAYoutubeVideoAndItsDialogFindsNoStreams() throws Exception {
        vid_ActivityVideoDetails details = VideoJobs.openDetails(VideoJobs.openShell(), 0);
        assertEquals(View.VISIBLE, details.downloadButton.getVisibility());

        // The dialog's path: a youtube.com link goes to the extractor, whose stand-in finds no
        // streams, so the dialog closes with the no-data message and no quality buttons.
        details.downloadButton.performClick();
        // The dialog is showing right after the tap, while the extraction is still running.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog closes by itself once the extraction ends with nothing found.
        waitFor(() -> !dialog.isShowing());
        assertEquals(View.GONE, details.dialogProgress.getVisibility());
        // No streams means no quality buttons were added, and the progress view is hidden.
        assertEquals(0, details.qualityContainer.getChildCount());
        assertEquals(details.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        // The failure only shows a toast and leaves the details screen open.
        assertFalse(details.isFinishing());
    }

    @Test
    public void downloadButtonIsHiddenForAVideoThatIsNotOnYoutube() throws Exception {
        // Row 5 is a server_url video; unlike row 0's YouTube video, its download button is GONE.
        vid_ActivityVideoDetails details = VideoJobs.openDetails(VideoJobs.openShell(), 5);
        assertEquals("server_url", details.currentVideo.getVideoType());
        assertEquals(View.GONE, details.downloadButton.getVisibility());
    }

    @Test
    public void aVideoTheServerNoLongerHasShowsNoDataAndItsMenuWaits() throws Exception {
        VideoJobs.openShell();
        // The id is set before the screen is built because the screen takes its video from the
        // static field, not from an intent extra; "99" is not among the served videos.
        AppConfig.videoId = "99";
        Intent intent = new Intent();
        // With no row tap there is no started intent, so the component is named by the app package
        // and class.
        intent.setClassName("mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign", vid_ActivityVideoDetails.class.getName());
        vid_ActivityVideoDetails details = Robolectric.buildActivity(vid_ActivityVideoDetails.class, intent).setup().get();
        // The loading bar hides when the request finishes, even though it returned no video.
        waitFor(() -> details.loadingBar.getVisibility() == View.GONE);
        assertEquals(details.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        assertNull(details.currentVideo);

        // Share and favourite wait for a loaded video.
        while (shadowOf(details).getNextStartedActivity() != null) {
        }
        // The empty loop above drained any starts queued during setup, so a null next start after
        // these taps proves that share started nothing.
        shadowOf(details).clickMenuItem(R.id.menu_share);
        shadowOf(details).clickMenuItem(R.id.menu_fav);
        assertNull(shadowOf(details).getNextStartedActivity());
        // The favourite tap stored nothing either, because currentVideo is null.
        assertFalse(new FavouriteDbHelper(details).isFavourite("99"));
        assertFalse(details.isFinishing());
    }

    @Test
    public void backFromANotificationOpensTheOlderHost() throws Exception {
        VideoJobs.openShell();
        // The isNotification extra marks this launch as coming from a notification.
        Intent intent = new Intent().putExtra("isNotification", true);
        intent.setClassName("mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign", vid_ActivityVideoDetails.class.getName());
        // Video 3 must exist, because loadDetails waits until currentVideo is set.
        AppConfig.videoId = "3";
        vid_ActivityVideoDetails details = VideoJobs.loadDetails(intent);
        // Opened from a notification: no banner is requested.
        assertEquals(0, details.adContainer.getChildCount());
        // Back from a notification launch starts the older host vid_MainActivity with CLEAR_TOP
        // and finishes this screen.
        details.onBackPressed();
        Intent back = shadowOf(details).getNextStartedActivity();
        assertEquals(vid_MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(details.isFinishing());
    }
}
