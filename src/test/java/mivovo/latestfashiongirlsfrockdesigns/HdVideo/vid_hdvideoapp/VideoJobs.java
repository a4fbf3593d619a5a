package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import static mivovo.latestfashiongirlsfrockdesigns.PanelHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AppConfig;
import mivovo.latestfashiongirlsfrockdesigns.PanelHost;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/**
 * Test-side steps shared by the video job tests: the panel stand-in and the video server setting,
 * the video section opened from VidMainActivity, and taps on list rows through the app's adapters.
 */
final class VideoJobs {

    /**
     * Only static helpers; never instantiated.
     */
    private VideoJobs() {
    }

    /** Starts the stand-in (which sets video.server) and clears the section's shared state. */
    static String applySettings() {
        // start returns the server's base URL, which tests join with media paths.
        String base = PanelHost.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // These statics survive between tests in one JVM; clearing them makes the next shell read
        // the remote config again and forgets the last tapped video.
        AppConfig.bannerAdEnabled = null;
        AppConfig.interstitialAdEnabled = null;
        AppConfig.interstitialAdInterval = null;
        AppConfig.videoId = null;
        return base;
    }

    /** VidMainActivity with the remote config read and its first screen (category 5) listed. */
    static VidMainActivity openShell() throws Exception {
        final VidMainActivity shell = Robolectric.buildActivity(VidMainActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // openShell knows the config was read when interstitialAdInterval is no longer
                // null; a non-empty list makes tapping row 0 valid.
                RecyclerView list = (RecyclerView) shell.findViewById(R.id.rv_video);
                return AppConfig.interstitialAdInterval != null && list != null && list.getAdapter() != null
                        && list.getAdapter().getItemCount() > 0;
            }
        });
        return shell;
    }

    /** Binds row pos of the list through its adapter and returns the row's view. */
    static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder is bound rather than using one on screen, so any row can be tapped even if
        // it was never laid out; its click listeners come from the adapter's bind.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    static String rowTitle(RecyclerView list, int pos) {
        return ((TextView) row(list, pos).findViewById(R.id.text)).getText().toString();
    }

    /** Taps row pos of the shell's first list and returns the details screen it starts, loaded. */
    static vid_ActivityVideoDetails openDetails(VidMainActivity shell, int pos) throws Exception {
        RecyclerView list = (RecyclerView) shell.findViewById(R.id.rv_video);
        row(list, pos).findViewById(R.id.rootLayout).performClick();
        // Every third tap goes through the interstitial stand-ins first, which start it later.
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each call takes the started intent off the queue, so callers never see it a
                // second time.
                next[0] = shadowOf(shell).getNextStartedActivity();
                return next[0] != null;
            }
        });
        Intent started = next[0];
        assertEquals(vid_ActivityVideoDetails.class.getName(), started.getComponent().getClassName());
        return loadDetails(started);
    }

    static vid_ActivityVideoDetails loadDetails(Intent intent) throws Exception {
        final vid_ActivityVideoDetails details =
                Robolectric.buildActivity(vid_ActivityVideoDetails.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // currentVideo is set once the details response is loaded, and the main layout
                // should then be visible.
                return details.currentVideo != null;
            }
        });
        assertTrue(details.mainLayout.getVisibility() == View.VISIBLE);
        return details;
    }
}
