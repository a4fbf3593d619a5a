/*
 * Tells the adapter that LoadMoreHandler's placeholder row was inserted as the last item.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

class ScrollToBottomRunnable implements Runnable {
    final LoadMoreHandler loadMoreHandler;

    ScrollToBottomRunnable(LoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    @Override
    public void run() {
        // The last index is size() - 1 because the null placeholder has just been appended.
        loadMoreHandler.fragment.adapter.notifyItemInserted(loadMoreHandler.fragment.videos.size() - 1);
    }
}
