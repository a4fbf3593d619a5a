package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to within a few rows of its end. A request is
 * made once per growth of the list: the next one waits until more rows have arrived.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    // How many rows before the end the next page is asked for.
    private static final int VISIBLE_THRESHOLD = 4;

    private final LinearLayoutManager layoutManager;
    /**
     * Starts at 1, so the first onLoadMore call gets page 2.
     */
    private int currentPage = 1;
    private int previousTotal = 0;
    private boolean loading = false;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        // Loading ends only once the list has grown past its size at the last request. If a page
        // adds no rows, loading stays set and no further page is asked for.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Only downward scrolls count. With 20 rows and row 16 the last visible one, 16 + 4 >= 20
        // asks for the next page.
        if (!loading && dy > 0 && lastVisible + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount);
        }
    }
}
