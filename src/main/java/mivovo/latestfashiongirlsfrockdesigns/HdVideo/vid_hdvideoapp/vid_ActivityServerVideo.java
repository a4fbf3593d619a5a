/*
 * Plays a video from a URL passed in the launching intent in a BetterVideoPlayer, with the given
 * title in the player's own toolbar. onCreate reads the "id" and "title" extras, sets the player
 * source and wires the toolbar's back arrow and a touch listener. onPostCreate then starts the
 * auto-hide countdown through the activity's single Handler. hideChrome hides the action bar and
 * queues the system-UI hide 300 ms later, and chromeShown records whether the chrome is currently
 * showing.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_hdvideoapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

public class vid_ActivityServerVideo extends AppCompatActivity {

    /**
     * One Handler carries every delayed task here, so removeCallbacks on it can cancel pending
     * work posted by any method of this activity.
     */
    private final Handler handler = new Handler();
    String videoTitle;
    String videoUrl;
    private final Runnable hideSystemUiTask = new HideSystemUiRunnable(this);
    private final Runnable hideActionBarTask = new HideActionBarRunnable(this);
    private final Runnable autoHideTask = new HideControlsRunnable(this);
    private final View.OnTouchListener touchListener = new ShowControlsTouchListener(this);
    private boolean chromeShown;
    AdHelper adHelper;
    BetterVideoPlayer player;

    /**
     * Removing before posting keeps at most one autoHideTask pending, so each call restarts the
     * countdown from delayMillis instead of stacking runs.
     */
    void scheduleAutoHide(int delayMillis) {
        handler.removeCallbacks(autoHideTask);
        handler.postDelayed(autoHideTask, delayMillis);
    }

    /**
     * Hides the support action bar, then clears the pending hideActionBarTask and posts
     * hideSystemUiTask after 300 ms, so the system UI is hidden once the bar has gone.
     */
    final void hideChrome() {
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.hide();
        }
        chromeShown = false;
        handler.removeCallbacks(hideActionBarTask);
        handler.postDelayed(hideSystemUiTask, 300L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vid_activity_server_video);
        adHelper = new AdHelper(this);
        adHelper.applyRtlLayout(getWindow());
        Intent intent = getIntent();
        // The "id" extra holds the playable URL itself, not a numeric id; it is parsed unchanged
        // into the player source.
        videoUrl = intent.getStringExtra("id");
        videoTitle = intent.getStringExtra("title");
        chromeShown = true;
        player = (BetterVideoPlayer) findViewById(R.id.bvp);
        player.setSource(Uri.parse(videoUrl));
        player.getToolbar().setTitle(videoTitle);
        player.getToolbar().setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        player.getToolbar().setNavigationOnClickListener(new BackClickListener(this));
        player.setOnTouchListener(touchListener);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has set the source, so the first auto-hide fires 100 ms after the
        // layout is ready.
        scheduleAutoHide(100);
    }
}
