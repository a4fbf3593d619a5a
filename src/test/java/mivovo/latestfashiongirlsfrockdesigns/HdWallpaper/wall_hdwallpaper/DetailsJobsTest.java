/*
 * Covers the wallpaper and GIF detail pagers. The helpers open category 1's grid or the latest
 * GIFs tab, tap a tile and build the details activity from the intent that the tap started. Tests
 * then swipe, vote through the rating dialog, toggle favourites in WallpaperDatabase, save or
 * share files under Pictures/<app_name> and set the system wallpaper. The pagers index the static
 * lists AppConstants.wallpaperList and AppConstants.gifList by the tapped position, so the tests
 * read their expected items from those lists.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import static mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper.WallpaperListJobsTest.tab;
import static mivovo.latestfashiongirlsfrockdesigns.PanelHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.WallpaperDatabase;
import mivovo.latestfashiongirlsfrockdesigns.PanelHost;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.items.GifItem;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

/**
 * The wallpaper and GIF detail pagers against the panel stand-in, each opened by a tap in its grid.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsJobsTest {

    @Before
    public void setUp() {
        // Brings up the panel before anything loads, and registers Picasso's provider so that
        // Picasso has a context for image loads in the activities.
        PanelHost.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Write permission is granted up front so that save and share can write their files
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the wallpaper at pos in category 1's grid (newest first: 14, 11, 8, 2, 1). */
    static WallPaperDetailsActivity openWallpaper(int pos) throws Exception {
        // The cid and cname extras pick category 1, "Frocks", for the grid.
        Intent frocks = new Intent().putExtra("cid", "1").putExtra("cname", "Frocks");
        final WallpaperByCatActivity category = Robolectric.buildActivity(WallpaperByCatActivity.class, frocks).setup().get();
        // The grid fills after the screen is set up, so the test polls until the tile at pos is
        // laid out.
        waitFor(() -> category.recyclerView.getLayoutManager().findViewByPosition(pos) != null);
        category.recyclerView.getLayoutManager().findViewByPosition(pos).findViewById(R.id.iv_wall).performClick();
        Intent open = shadowOf(category).getNextStartedActivity();
        // The details activity is built from the intent the tap started, so it opens on the tapped
        // position.
        return Robolectric.buildActivity(WallPaperDetailsActivity.class, open).setup().get();
    }

    /** Taps the GIF at pos in the latest GIFs tab (newest first: 12, 11, 10, ...). */
    static wall_GIFsDetailsActivity openGif(int pos) throws Exception {
        wall_GIFActivity screen = Robolectric.buildActivity(wall_GIFActivity.class).setup().get();
        // Tab 0 of the GIF screen's pager holds the latest GIFs list.
        final GifListFragment latest = (GifListFragment) tab(screen, (ViewPager) screen.findViewById(R.id.container_gifs), 0);
        waitFor(() -> latest.recyclerView.getLayoutManager() != null && latest.recyclerView.getLayoutManager().findViewByPosition(pos) != null);
        latest.recyclerView.getLayoutManager().findViewByPosition(pos).findViewById(R.id.iv_wall).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(wall_GIFsDetailsActivity.class, open).setup().get();
    }

    /** Taps the stars, waits for this device's earlier vote, picks a rating and submits it. */
    static void rate(Activity details, int ratingViewId, float stars) throws Exception {
        details.findViewById(ratingViewId).performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final TextView prompt = dialog.findViewById(R.id.tv_rating);
        // The rating is set only after the prompt has left its loading text, which marks that the
        // earlier vote has been fetched.
        waitFor(() -> !prompt.getText().toString().equals(details.getString(R.string.loading)));
        ((RatingBar) dialog.findViewById(R.id.rb_rating)).setRating(stars);
        dialog.findViewById(R.id.button_rating_submit).performClick();
        waitFor(() -> !dialog.isShowing());
    }

    /**
     * Gives the expected file path: the Pictures folder, a subfolder named after app_name, and the
     * URL's last segment, so ".../x.png" gives "x.png".
     */
    static File picture(Activity activity, String url) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name));
        return new File(folder, url.substring(url.lastIndexOf('/') + 1));
    }

    @Test
    public void swipingShowsEachWallpaperWithItsRating() throws Exception {
        final WallPaperDetailsActivity details = openWallpaper(1);
        // The pager opens on the tapped position, and list position 1 is wallpaper 11.
        assertEquals(1, details.viewPager.getCurrentItem());
        assertEquals("11", AppConstants.wallpaperList.get(1).getId());

        // Moving to page 2 shows wallpaper 8, the third entry newest first.
        details.viewPager.setCurrentItem(2);
        final Wallpaper shown = AppConstants.wallpaperList.get(2);
        assertEquals("8", shown.getId());
        assertEquals(shown.getTitle(), details.titleView.getText().toString());
        // The stand-in's wallpaper 8 has the votes 5 and 4.
        waitFor(() -> details.ratingBar.getRating() == 4.5f);
        // An average of 4.5 comes from (5 + 4) / 2, and the rating stored on the list item matches
        // it.
        assertEquals(4.5f, Float.parseFloat(shown.getRating()), 0.01f);
    }

    @Test
    public void ratingIsSentAndTheAverageShownThenARepeatVoteIsToldAlready() throws Exception {
        final WallPaperDetailsActivity details = openWallpaper(0);
        final Wallpaper item = AppConstants.wallpaperList.get(0);
        assertEquals("14", item.getId());
        // Wallpaper 14 starts with the votes 2 and 3; the info request refreshes both numbers.
        waitFor(() -> details.ratingBar.getRating() == 2.5f);
        // The vote count is read after the refresh, so the new average can be worked out from it.
        int votes = Integer.parseInt(item.getLikes());

        rate(details, R.id.ll_wall_details_rating, 4f);
        // For example, with 2 votes averaging 2.5, one more vote of 4 gives (2.5 × 2 + 4) / 3 =
        // 3.0.
        float average = (2.5f * votes + 4f) / (votes + 1);
        // The stars show half steps.
        assertEquals(average, details.ratingBar.getRating(), 0.25f);
        assertEquals(average, Float.parseFloat(item.getRating()), 0.01f);
        assertEquals(String.valueOf(votes + 1), item.getLikes());

        // A second vote from the same device leaves both the average and the count as they were.
        rate(details, R.id.ll_wall_details_rating, 1f);
        assertEquals(average, Float.parseFloat(item.getRating()), 0.01f);
        assertEquals(String.valueOf(votes + 1), item.getLikes());
    }

    @Test
    public void likeAndUnlikeReachTheFavourites() throws Exception {
        WallPaperDetailsActivity details = openWallpaper(2);
        String id = AppConstants.wallpaperList.get(2).getId();
        WallpaperDatabase store = new WallpaperDatabase(details);

        details.findViewById(R.id.button_wall_details_fav).performClick();
        assertTrue(store.isFavorite(id));
        // "fav" lists the favourites, and the new one is element 0 because it is the only one.
        assertEquals(id, store.getWallpapers("fav", "").get(0).getId());

        details.findViewById(R.id.button_wall_details_fav).performClick();
        assertFalse(store.isFavorite(id));
    }

    @Test
    public void saveWritesTheImageFile() throws Exception {
        final WallPaperDetailsActivity details = openWallpaper(0);
        final File file = picture(details, AppConstants.wallpaperList.get(0).getUrl());
        // The old file is deleted first so that a non-empty file afterwards proves this tap wrote
        // it.
        file.delete();

        details.findViewById(R.id.button_wall_details_save).performClick();
        waitFor(() -> file.length() > 0);
        // The file name comes from the URL's last segment, so the suffix checks the served name.
        assertTrue(file.getName().endsWith(".png"));
    }

    @Test
    public void shareStartsASendIntentWithTheImageFile() throws Exception {
        final WallPaperDetailsActivity details = openWallpaper(3);
        File file = picture(details, AppConstants.wallpaperList.get(3).getUrl());

        details.findViewById(R.id.button_wall_details_share).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        // Share starts a chooser, and the send intent itself is carried in the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is the same file that save writes, and it is written before the share starts.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(file.length() > 0);
    }

    @Test
    public void setAsWallpaperHandsTheImageToTheWallpaperManager() throws Exception {
        WallPaperDetailsActivity details = openWallpaper(4);
        final WallpaperManager manager = WallpaperManager.getInstance(details);

        details.findViewById(R.id.button_wall_details_set).performClick();
        // The wallpaper is set after the tap returns, so the test polls the system bitmap.
        waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // The stand-in's wallpaper images are 90x160.
        assertEquals(160, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());
    }

    @Test
    public void gifDetailsShowTheRatingAndTakeAVote() throws Exception {
        final wall_GIFsDetailsActivity details = openGif(1);
        final GifItem gif = AppConstants.gifList.get(1);
        assertEquals("11", gif.getId());
        assertEquals(gif.getTitle(), details.titleView.getText().toString());
        // GIF 11 has the one vote 5.
        waitFor(() -> details.ratingBar.getRating() == 5f);

        rate(details, R.id.ll_gif_details_rating, 2f);
        // GIF 11 had one vote of 5; adding 2 gives (5 + 2) / 2 = 3.5.
        assertEquals(3.5f, details.ratingBar.getRating(), 0.01f);
        rate(details, R.id.ll_gif_details_rating, 5f);
        // A repeat vote of 5 leaves the average at 3.5.
        assertEquals(3.5f, details.ratingBar.getRating(), 0.01f);
    }

    @Test
    public void gifLikeAndUnlikeReachTheFavourites() throws Exception {
        wall_GIFsDetailsActivity details = openGif(2);
        GifItem gif = AppConstants.gifList.get(2);
        WallpaperDatabase store = new WallpaperDatabase(details);

        // GIF favourites are stored and checked by image, not by id.
        details.findViewById(R.id.button_gif_details_fav).performClick();
        ArrayList<GifItem> favourites = store.getFavoriteGifs();
        assertEquals(gif.getImage(), favourites.get(0).getImage());

        details.findViewById(R.id.button_gif_details_fav).performClick();
        assertFalse(store.isGifFavorite(gif.getImage()));
    }

    @Test
    public void gifSaveWritesTheGifFile() throws Exception {
        wall_GIFsDetailsActivity details = openGif(0);
        final File file = picture(details, AppConstants.gifList.get(0).getUrl());
        // Deleted first, as for wallpapers, so the length check proves this save wrote the file.
        file.delete();

        details.findViewById(R.id.button_gif_details_save).performClick();
        waitFor(() -> file.length() > 0);
        assertTrue(file.getName().endsWith(".gif"));
    }

    @Test
    public void gifShareStartsASendIntentWithTheGifFile() throws Exception {
        final wall_GIFsDetailsActivity details = openGif(3);
        File file = picture(details, AppConstants.gifList.get(3).getUrl());

        details.findViewById(R.id.button_gif_details_share).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        // As for wallpapers, the send intent is taken out of the chooser's EXTRA_INTENT.
        Intent send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(file.length() > 0);
    }
}
