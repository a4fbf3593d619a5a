package mivovo.latestfashiongirlsfrockdesigns.ads;

/**
 * Scrolls the list so the loading row just appended at the end comes into view.
 */
class ScrollToBottomRunnable implements Runnable {
    final LoadMoreHandler holder1;

    ScrollToBottomRunnable(LoadMoreHandler holder) {
        holder1 = holder;
    }

    @Override
    public void run() {
        holder1.fragment.adapter.notifyItemInserted(holder1.fragment.videos.size() - 1);
    }
}
