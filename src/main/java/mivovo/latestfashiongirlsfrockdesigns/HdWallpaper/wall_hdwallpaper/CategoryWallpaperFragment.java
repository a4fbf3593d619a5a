/*
 * Shows one category's wallpapers in a two-column grid that pages in more results as the user
 * scrolls. onCreateView wires the views, cache and ad manager, then calls loadWallpapers. Online,
 * a WallpaperListTask fetches one page, and CategoryLoadCallback appends it and calls
 * setupAdapter. Offline, the cached category list is shown at once. WallpaperScrollListener and
 * WallpaperLoadMoreRunnable repeat the load until exhausted is set, and the package-private fields
 * hold the state these helper classes share.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.WallpaperDatabase;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.KeyProvider;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.adapters.WallAdapter;
import mivovo.latestfashiongirlsfrockdesigns.tasks.WallpaperListTask;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

public class CategoryWallpaperFragment extends Fragment {
    String baseUrl;
    /**
     * Set when a page comes back empty or the cache was used; after that, the scroll listener only
     * hides the loading footer.
     */
    Boolean exhausted = false;
    /**
     * Stays false until the first load-more; while it is false, setupAdapter builds a new adapter
     * instead of refreshing the current one.
     */
    Boolean adapterInitialized = false;
    WallAdapter wallpaperAdapter;
    WallpaperDatabase wallpaperCache;
    AdManager adManager;
    GridLayoutManager gridLayoutManager;
    ArrayList<Wallpaper> wallpapers;
    TextView emptyText;
    RecyclerView wallpaperList;
    WallpaperListTask loadTask;
    InterstitialClickListener clickListener;
    /**
     * The next page to request: it starts at 1 and rises by one for each non-empty page.
     */
    int pageNumber = 1;
    String categoryId = "1";
    String categoryName = "Dress Designs";
    ProgressBar progressBar;

    /**
     * Needs adManager, wallpaperCache, baseUrl and progressBar from onCreateView. Online example:
     * with categoryId "1" and pageNumber 2, the request is baseUrl + "api.php?cat_id=1&page=2".
     */
    final void loadWallpapers() {
        if (this.adManager.isNetworkAvailable()) {
            this.loadTask = new WallpaperListTask(new CategoryLoadCallback(this));
            this.loadTask.execute(this.baseUrl + "api.php?cat_id=" + this.categoryId + "&page=" + this.pageNumber);
            return;
        }
        // Offline, the list reference is replaced by the cached rows, so setupAdapter binds the
        // adapter to this new list.
        this.wallpapers = this.wallpaperCache.getCategoryWallpapers("catlist", this.categoryId);
        setupAdapter();
        this.exhausted = true;
        this.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Called after the adapter is first attached, and when an empty first page leaves no adapter
     * to hide a footer on.
     */
    final void updateEmptyState() {
        if (this.wallpapers.size() == 0) {
            this.emptyText.setVisibility(View.VISIBLE);
            this.wallpaperList.setVisibility(View.GONE);
            return;
        }
        this.wallpaperList.setVisibility(View.VISIBLE);
        this.emptyText.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hw_frag_wall_by_only_cat, container, false);
        this.baseUrl = KeyProvider.getKey(getActivity());
        this.clickListener = new CategoryWallpaperClickListener(this);
        this.wallpaperCache = new WallpaperDatabase(getActivity());
        this.adManager = new AdManager(getActivity(), this.clickListener);
        // Both calls need the hosting activity's window, so getActivity() must be attached here.
        this.adManager.makeStatusBarTransparent(getActivity().getWindow());
        this.adManager.applyRtlLayout(getActivity().getWindow());
        LinearLayout adLayout = (LinearLayout) view.findViewById(R.id.ll_ad_search);
        // A failure here is only logged, and the view is still built and loaded.
        try {
            this.wallpaperCache.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.wallpapers = new ArrayList<>();
        this.progressBar = (ProgressBar) view.findViewById(R.id.pb_wallcat);
        this.emptyText = (TextView) view.findViewById(R.id.tv_empty_wallcat);
        this.wallpaperList = (RecyclerView) view.findViewById(R.id.rv_wall_by_cat);
        this.wallpaperList.setHasFixedSize(true);
        // Two columns; WallpaperSpanSizeLookup lets the loading footer take both.
        this.gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        this.gridLayoutManager.setSpanSizeLookup(new WallpaperSpanSizeLookup(this));
        this.wallpaperList.setLayoutManager(this.gridLayoutManager);
        this.wallpaperList.addOnScrollListener(new WallpaperScrollListener(this, this.gridLayoutManager));
        // The load runs last because its online and offline paths, and the callbacks, use every
        // field set above.
        loadWallpapers();
        return view;
    }

    /**
     * The first call attaches a new WallAdapter wrapped in a 500 ms scale-in animation with an
     * overshoot of 0.5, then updates the empty state. Once adapterInitialized is true, each call
     * only refreshes the adapter over the same list.
     */
    public void setupAdapter() {
        if (!this.adapterInitialized) {
            this.wallpaperAdapter = new WallAdapter(getActivity(), this.wallpapers, new CategoryPageListener(this));
            AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(this.wallpaperAdapter);
            animationAdapter.setFirstOnly(true);
            animationAdapter.setDuration(500);
            animationAdapter.setInterpolator(new OvershootInterpolator(0.5f));
            this.wallpaperList.setAdapter(animationAdapter);
            updateEmptyState();
            return;
        }
        this.wallpaperAdapter.refresh();
    }
}
