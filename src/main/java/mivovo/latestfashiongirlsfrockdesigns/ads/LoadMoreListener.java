/*
 * Handles the load-more callback for LatestVideoFragment. While more pages remain, it appends a
 * placeholder row, posts the insert notification to the list, and schedules LoadNextPageRunnable
 * after 1.2 seconds. Otherwise it shows the no-more-videos toast.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.os.Handler;
import android.widget.Toast;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.Callback;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class LoadMoreListener implements Callback {
    final LatestVideoFragment fragment;
    LoadMoreListener(LatestVideoFragment latestVideoFragment) {
        fragment = latestVideoFragment;
    }

    @Override
    public void onFinished() {
        if (fragment.hasMore) {
            // a null entry shows the loading row until the next page arrives
            fragment.videos.add(null);
            fragment.videoList.post(new NotifyInsertRunnable(this));
            // The 1200 ms delay is how long the loading row stays before it is removed and the
            // next page is requested.
            new Handler().postDelayed(new LoadNextPageRunnable(this), 1200L);
            return;
        }
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.no_more_video), Toast.LENGTH_LONG).show();
    }
}
