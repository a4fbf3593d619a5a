package mivovo.latestfashiongirlsfrockdesigns.ads;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;

/**
 * Runs after the load-more delay; it removes the loading row and then requests the next page.
 */
class CategoryNextPageRunnable implements Runnable {
    final LoadMoreHandler loadMoreHandler;

    CategoryNextPageRunnable(LoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    @Override
    public void run() {
        // Drop the loading placeholder row before requesting the next page
        loadMoreHandler.fragment.videos.remove(loadMoreHandler.fragment.videos.size() - 1);
        // Notifies removal at the old last index, which equals the new size.
        loadMoreHandler.fragment.adapter.notifyItemRemoved(loadMoreHandler.fragment.videos.size());
        if (AdHelper.isNetworkConnected(loadMoreHandler.fragment.getActivity())) {
            // Clearing firstLoad keeps the full-screen progress bar hidden and makes the result
            // append to the existing adapter.
            loadMoreHandler.fragment.firstLoad = false;
            loadMoreHandler.fragment.currentPage++;
            loadMoreHandler.fragment.new LoadVideosTask().execute(new String[]{loadMoreHandler.fragment.baseUrl + "api.php?cat_id=" + loadMoreHandler.fragment.categoryId + "&page=" + loadMoreHandler.fragment.currentPage});
        }
    }

}
