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
        // The layout manager's first and last visible positions are copied into the adapter, which
        // reads them for the load-more check.
        adapter.firstVisibleItem = layoutManager.j();
        adapter.lastVisibleItem = layoutManager.H();

        // As the check is written, first <= last + threshold holds for any normal layout. The
        // loading flag is therefore the only thing that stops the callback from firing on every
        // scroll event.
        if (!adapter.loading
                && adapter.firstVisibleItem <= (adapter.lastVisibleItem + adapter.threshold)) {
            if (adapter.callback != null)
                adapter.callback.onFinished();
            // The flag stays true until finishLoading is called, so the host has to reset it after
            // appending items or no more pages will load.
            adapter.loading = true;
        }
    }
}
