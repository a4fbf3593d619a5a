/*
 * Answers the video adapter's end-of-list callback for AllVideosFragment. While pages remain, it
 * appends a null loading entry and posts its insertion notice. After 1200 ms it hands off to
 * RemoveLoadingRunnable to fetch the next page; otherwise it shows a toast.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.os.Handler;
import android.widget.Toast;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.Callback;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

class AllVideosLoadMoreListener implements Callback {
    final AllVideosFragment fragment;

    AllVideosLoadMoreListener(AllVideosFragment allVideosFragment) {
        fragment = allVideosFragment;
    }

    @Override
    public void onFinished() {
        if (fragment.hasMore) {
            fragment.videos.add(null);
            fragment.videoList.post(new ScrollToLastRunnable(this));

            // Handler to delay a task on Main (UI) Thread
            new Handler().postDelayed(new RemoveLoadingRunnable(this), 1200); // 1200ms delay
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.no_more_video), Toast.LENGTH_LONG).show();
        }
    }
}
