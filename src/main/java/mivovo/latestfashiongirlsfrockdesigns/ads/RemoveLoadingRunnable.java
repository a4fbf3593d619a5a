/*
 * Runs after the delay set by AllVideosLoadMoreListener. It removes the loading entry from the end
 * of the video list and tells the adapter. If a network is available, it requests the next page
 * through a new AllVideosTask.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;

class RemoveLoadingRunnable implements Runnable {
    final AllVideosLoadMoreListener loadMoreListener;

    RemoveLoadingRunnable(AllVideosLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    @Override
    public void run() {
        // Assumes the last element is the null added by AllVideosLoadMoreListener; removing anything else
        // would drop a real video.
        loadMoreListener.fragment.videos.remove(loadMoreListener.fragment.videos.size() - 1);
        // After the removal, size equals the removed entry's index. With 10 videos plus the null
        // entry, index 10 is removed and reported.
        loadMoreListener.fragment.adapter.notifyItemRemoved(loadMoreListener.fragment.videos.size());
        if (AdHelper.isNetworkConnected(loadMoreListener.fragment.getActivity())) {
            // Cleared before the request so its response refreshes the adapter. Offline, the page
            // number stays the same and no request runs.
            loadMoreListener.fragment.firstPage = false;
            loadMoreListener.fragment.currentPage += 1;
            loadMoreListener.fragment.new AllVideosTask().execute(loadMoreListener.fragment.baseUrl + "api.php?all_videos&page=" + loadMoreListener.fragment.currentPage);
        }
    }
}
