/*
 * Notifies LatestVideoFragment's adapter of the row LoadMoreListener just appended, at index
 * size() minus one.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

class NotifyInsertRunnable implements Runnable {
    final LoadMoreListener owner;

    NotifyInsertRunnable(LoadMoreListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        LatestVideoFragment fragment = owner.fragment;
        fragment.adapter.notifyItemInserted(-1 + fragment.videos.size());
    }
}
