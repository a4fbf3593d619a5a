/*
 * Posted to the list view after the null loading entry is appended. It tells the adapter that the
 * last index, the new entry, was inserted.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

class ScrollToLastRunnable implements Runnable {
    final AllVideosLoadMoreListener loadMoreListener;

    ScrollToLastRunnable(AllVideosLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }


    @Override
    public void run() {
        loadMoreListener.fragment.adapter.notifyItemInserted(loadMoreListener.fragment.videos.size() - 1);
    }
}
