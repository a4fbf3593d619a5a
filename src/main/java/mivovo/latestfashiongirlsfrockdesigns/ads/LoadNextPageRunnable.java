/*
 * Runs after LoadMoreListener's delay. It removes the placeholder row at the end of videos,
 * notifies the adapter, and, when online, advances the fragment's page counter and requests that
 * page for cat_id 5.
 */
package mivovo.latestfashiongirlsfrockdesigns.ads;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;

class LoadNextPageRunnable implements Runnable {
    final LoadMoreListener owner;

    LoadNextPageRunnable(LoadMoreListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        // drop the loading placeholder row before requesting the next page
        owner.fragment.videos.remove(-1 + owner.fragment.videos.size());
        LatestVideoFragment fragment = owner.fragment;
        // After the removal, size() equals the removed row's old index. For example, with 11 rows
        // the null at index 10 is removed, and size() becomes 10.
        fragment.adapter.notifyItemRemoved(fragment.videos.size());
        if (AdHelper.isNetworkConnected(owner.fragment.getActivity())) {
            LatestVideoFragment target = owner.fragment;
            target.firstPage = false;
            // currentPage is increased before the url is built, so a currentPage of 1 leads to a
            // request for page=2.
            target.currentPage++;
            target.new LatestVideoTask()
                    .execute(owner.fragment.baseUrl + "api.php?cat_id=5&page=" + owner.fragment.currentPage);
        }
    }
}
