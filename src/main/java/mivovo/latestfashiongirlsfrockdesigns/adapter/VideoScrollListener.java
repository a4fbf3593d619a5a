package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class VideoScrollListener extends RecyclerView.OnScrollListener {
    final VideoAdapter adapter;
    final LinearLayoutManager layoutManager;

    VideoScrollListener(VideoAdapter adapter, LinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The item count and the last visible position are copied into the adapter, which
        // reads them for the load-more check.
        adapter.totalItemCount = layoutManager.getItemCount();
        adapter.lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // The check fires once the last visible row is within threshold of the end of the list;
        // the loading flag stops the callback from firing again on every scroll event until the
        // host has appended the next page.
        if (!adapter.loading
                && adapter.totalItemCount <= (adapter.lastVisibleItem + adapter.threshold)) {
            if (adapter.callback != null)
                adapter.callback.onFinished();
            // The flag stays true until finishLoading is called, so the host has to reset it after
            // appending items or no more pages will load.
            adapter.loading = true;
        }
    }
}
