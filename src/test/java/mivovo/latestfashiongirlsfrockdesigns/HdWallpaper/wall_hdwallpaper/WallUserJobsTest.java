/*
 * Tests the wallpaper section's own screens under Robolectric: the settings switches, which must
 * survive a restart; favourites liked from the home row and the GIF tab; and search results opened
 * from the main screen's menu. Persistence is checked by building a second instance of the same
 * screen, which must show what the first one stored. The tests reuse WallMainJobsTest.startMain
 * and ids. The helpers page and tapHeart fetch a pager's fragment and click a heart inside a list
 * that has been laid out.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import static mivovo.latestfashiongirlsfrockdesigns.PanelHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import mivovo.latestfashiongirlsfrockdesigns.PanelHost;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.items.GifItem;

/**
 * Jobs of the wallpaper section's own screens: settings, favourites and the wallpaper search,
 * against the panel stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WallUserJobsTest {

    @Before
    public void setUp() {
        PanelHost.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void notificationSwitchIsKeptAcrossRestarts() {
        wall_SettingActivity settings = Robolectric.buildActivity(wall_SettingActivity.class).setup().get();
        // In a fresh test application the notification switch starts on.
        assertTrue(settings.notificationSwitch.isChecked());
        // Clicking flips the switch off; the new value has to be stored, because the second
        // instance below must read it back as off.
        settings.notificationSwitch.performClick();

        wall_SettingActivity restarted = Robolectric.buildActivity(wall_SettingActivity.class).setup().get();
        assertFalse(restarted.notificationSwitch.isChecked());
    }

    @Test
    public void consentSwitchAndButtonRunTheConsentFlow() {
        wall_SettingActivity settings = Robolectric.buildActivity(wall_SettingActivity.class).setup().get();
        // Turning the switch on records personalised consent in the consent SDK's
        // ConsentInformation.
        settings.consentSwitch.performClick();
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(settings).getConsentStatus());

        // A choice made elsewhere shows on the switch once the form has run from the button.
        ConsentInformation.getInstance(settings).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        // Clicking the layout runs the consent form; idling lets its result reach the switch,
        // which then reflects the status set just above.
        settings.consentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.consentSwitch.isChecked());
        // Running the form leaves the stored status as it was set above.
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(settings).getConsentStatus());
    }

    @Test
    public void favouritesListWhatWasLikedInOrderAndUnlikingRemoves() throws Exception {
        // Two wallpapers liked on the home row, second one first.
        wall_MainActivity main = WallMainJobsTest.startMain();
        final HomeFragment home = main.homeSection;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return home.latestAdapter != null;
            }
        });
        // Position 1 (id 13) is liked before position 0 (id 14), which is why the favourites list
        // reads 13 then 14.
        tapHeart(home.latestRecycler, 1, R.id.button_home_fav);
        tapHeart(home.latestRecycler, 0, R.id.button_home_fav);

        // Two GIFs liked on the latest GIF tab.
        wall_GIFActivity gifScreen = Robolectric.buildActivity(wall_GIFActivity.class).setup().get();
        final GifListFragment gifTab = (GifListFragment) page(gifScreen, R.id.container_gifs, 0);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return gifTab.gifAdapter != null;
            }
        });
        // Position 2 is liked before position 0, so the GIF favourites must keep firstGif ahead of
        // secondGif.
        tapHeart(gifTab.recyclerView, 2, R.id.button_wall_fav);
        tapHeart(gifTab.recyclerView, 0, R.id.button_wall_fav);
        // The image paths are taken after liking and serve as the identity checked on the
        // favourites screen.
        String firstGif = gifTab.gifs.get(2).getImage();
        String secondGif = gifTab.gifs.get(0).getImage();

        wall_FavouriteActivity favourites = Robolectric.buildActivity(wall_FavouriteActivity.class).setup().get();
        // Idling lets the favourites screen finish loading its pages before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // On the favourites pager, page 0 holds wallpapers and page 1 holds GIFs.
        FavoritesFragment wallTab = (FavoritesFragment) page(favourites, R.id.container_fav, 0);
        GifFavoritesFragment favGifTab = (GifFavoritesFragment) page(favourites, R.id.container_fav, 1);
        assertEquals("[13, 14]", WallMainJobsTest.ids(wallTab.wallpapers).toString());
        assertEquals(2, favGifTab.gifs.size());
        assertEquals(firstGif, favGifTab.gifs.get(0).getImage());
        assertEquals(secondGif, favGifTab.gifs.get(1).getImage());

        // Unliking on the favourites screen removes the wallpaper and the GIF.
        tapHeart(wallTab.recyclerView, 0, R.id.button_wall_fav);
        tapHeart(favGifTab.recyclerView, 1, R.id.button_wall_fav);
        // A new instance shows what is stored, not what the old screen's lists still hold.
        wall_FavouriteActivity reopened = Robolectric.buildActivity(wall_FavouriteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[14]", WallMainJobsTest.ids(((FavoritesFragment) page(reopened, R.id.container_fav, 0)).wallpapers).toString());
        ArrayList<GifItem> gifsLeft = ((GifFavoritesFragment) page(reopened, R.id.container_fav, 1)).gifs;
        assertEquals(1, gifsLeft.size());
        assertEquals(firstGif, gifsLeft.get(0).getImage());
    }

    @Test
    public void searchShowsWallpapersForTypedText() throws Exception {
        final wall_SearchWallActivity search = search("kurti");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return search.adapter != null;
            }
        });

        // The search returns four of the 14 wallpapers, with id 13 first.
        assertEquals("[13, 9, 4, 3]", WallMainJobsTest.ids(search.items).toString());
        assertEquals(View.VISIBLE, search.recyclerView.getVisibility());
    }

    @Test
    public void searchWithoutResultsShowsEmptyText() throws Exception {
        final wall_SearchWallActivity search = search("velvet");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return search.adapter != null;
            }
        });

        // An empty result shows the empty text and hides the list completely, as GONE rather than
        // INVISIBLE.
        assertEquals(View.VISIBLE, search.emptyView.getVisibility());
        assertEquals(View.GONE, search.recyclerView.getVisibility());
    }

    /**
     * Types the text into the main screen's wallpaper search and starts the screen it opens.
     */
    static wall_SearchWallActivity search(String text) {
        wall_MainActivity main = WallMainJobsTest.startMain();
        SearchView searchView = (SearchView) shadowOf(main).getOptionsMenu().findItem(R.id.menu_search_wall).getActionView();
        // Passing true submits the query, and the submit is what makes the main screen start the
        // search screen that the next line reads.
        searchView.setQuery(text, true);
        Intent opened = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(wall_SearchWallActivity.class, opened).setup().get();
    }

    static Fragment page(android.support.v4.app.FragmentActivity activity, int pagerId, int position) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(pagerId);
        // The pager's adapter hands back the fragment at that position; callers cast it to the tab
        // type they expect.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    static void tapHeart(RecyclerView list, int position, int heartId) {
        // A layout 4000 pixels tall gives holders to lower rows too, such as position 2 in the GIF
        // grid; a row that is not laid out has no holder, and the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(heartId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
