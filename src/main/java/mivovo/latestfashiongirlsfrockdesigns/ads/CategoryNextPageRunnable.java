/*
 * Runs after LoadMoreHandler's delay. It removes the placeholder row that was appended at the end
 * of the list and, if the device is online, asks for the next page of the same category through a
 * new LoadVideosTask.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;

class CategoryNextPageRunnable implements Runnable {
    final LoadMoreHandler holder;

    CategoryNextPageRunnable(LoadMoreHandler handler) {
        holder = handler;
    }

    @Override
    public void run() {
        // Drop the loading placeholder row before requesting the next page
        holder.fragment.videos.remove(holder.fragment.videos.size() - 1);
        // After the removal, size() equals the index the placeholder held, so the adapter is told
        // the right position.
        holder.fragment.adapter.notifyItemRemoved(holder.fragment.videos.size());
        if (AdHelper.isNetworkConnected(holder.fragment.getActivity())) {
            // With firstLoad false, the task appends to the existing adapter instead of toggling
            // the progress bar. Offline, currentPage stays unchanged.
            holder.fragment.firstLoad = false;
            holder.fragment.currentPage++;
            holder.fragment.new LoadVideosTask().execute(holder.fragment.baseUrl + "api.php?cat_id=" + holder.fragment.categoryId + "&page=" + holder.fragment.currentPage);
        }
    }

}
