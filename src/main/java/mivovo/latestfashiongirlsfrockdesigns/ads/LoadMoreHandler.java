package mivovo.latestfashiongirlsfrockdesigns.ads;

import android.os.Handler;
import android.widget.Toast;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.Callback;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

/**
 * Callback the VideoAdapter calls when the list needs more rows. With pages left, it appends a
 * null placeholder row, posts a ScrollToBottomRunnable that notifies the adapter of it, and after
 * 1200 ms runs CategoryNextPageRunnable to fetch the next page. With no pages left, it shows a
 * no-more-videos toast.
 */
class LoadMoreHandler implements Callback {
    final CategoryVideoFragment fragment;

    LoadMoreHandler(CategoryVideoFragment categoryVideoFragment) {
        this.fragment = categoryVideoFragment;
    }

    @Override
    public void onFinished() {
        if (this.fragment.hasMore) {
            // Null entry acts as the loading row at the end of the list
            this.fragment.videos.add(null);
            // Posting to the RecyclerView defers the insert notification to a later message on the
            // UI thread.
            this.fragment.recyclerView.post(new ScrollToBottomRunnable(this));
            // A no-argument Handler uses the calling thread's looper, so the next-page step runs
            // on that same thread.
            new Handler().postDelayed(new CategoryNextPageRunnable(this), 1200);
            return;
        }
        Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.no_more_video), Toast.LENGTH_LONG).show();
    }
}
