/*
 * Shows one wallpaper feed in a two-column grid: latest, most viewed or most rated, chosen by the
 * "pos" argument. If the visible hint arrived earlier, onCreateView starts the load; otherwise
 * setUserVisibleHint starts it once the fragment is added, and loadRequested stops a second start.
 * Online, a WallpaperListTask fetches one page with a WallpaperLoadCallback; offline, the matching
 * cached list is shown. The adapter is built or refreshed by posting an AdapterSetupTask, which
 * reads and writes these package-private fields.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.WallpaperDatabase;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.KeyProvider;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.adapters.WallAdapter;
import mivovo.latestfashiongirlsfrockdesigns.tasks.WallpaperListTask;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

public class WallpaperTabFragment extends Fragment {
    AnimationAdapter animatedAdapter;
    String baseUrl;
    WallpaperDatabase wallpaperCache;
    AdManager adManager;
    /**
     * Holds 0, 1 or 2 from the "pos" argument and selects both the API query and the cache lookup.
     */
    int categoryType;
    RecyclerView wallpaperList;
    WallAdapter wallpaperAdapter;
    ArrayList<Wallpaper> wallpapers;
    GridLayoutManager layoutManager;
    TextView emptyText;
    WallpaperListTask loadTask;
    int pageNumber = 1;
    ProgressBar progressBar;
    InterstitialClickListener selectionListener;
    Boolean exhausted = false;
    Boolean adapterInitialized = false;
    /**
     * Set once the first load starts, so later visibility changes don't repeat it.
     */
    Boolean loadRequested = false;
    Boolean visibleToUser = false;


    /**
     * Creating the fragment here keeps categoryType in the arguments Bundle, where onCreateView
     * reads it.
     */
    public static WallpaperTabFragment newInstance(int type) {
        WallpaperTabFragment fragment = new WallpaperTabFragment();
        Bundle args = new Bundle();
        args.putInt("pos", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For example, categoryType 1 at pageNumber 3 requests baseUrl +
     * "api.php?get_wallpaper_most_viewed&page=3". Any other type starts no request online and
     * leaves the list unchanged offline.
     */
    final void loadWallpapers() {
        if (this.adManager.isNetworkAvailable()) {
            this.loadTask = new WallpaperListTask(new WallpaperLoadCallback(this));
            if (categoryType == 0) {
                this.loadTask.execute(this.baseUrl + "api.php?latest&page=" + this.pageNumber);
            } else if (categoryType == 1) {
                this.loadTask.execute(this.baseUrl + "api.php?get_wallpaper_most_viewed&page=" + this.pageNumber);
            } else if (categoryType == 2) {
                this.loadTask.execute(this.baseUrl + "api.php?get_wallpaper_most_rated&page=" + this.pageNumber);
            }
        } else {
            // All three offline branches read "latest", with "", "views" or "rate" as the second
            // argument to match the online feed.
            if (categoryType == 0) {
                this.wallpapers = this.wallpaperCache.getWallpapers("latest", "");
            } else if (categoryType == 1) {
                this.wallpapers = this.wallpaperCache.getWallpapers("latest", "views");
            } else if (categoryType == 2) {
                this.wallpapers = this.wallpaperCache.getWallpapers("latest", "rate");
            }
            // Offline the whole cached set is shown at once, so exhausted marks that no paging
            // follows.
            scheduleAdapterSetup();
            // The posted setup runs after this method returns, so exhausted and the hidden spinner
            // are already in place when the adapter is built.
            this.exhausted = true;
            this.progressBar.setVisibility(View.INVISIBLE);
        }
    }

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
        View view = inflater.inflate(R.layout.wall_fragment_wallpaper, container, false);
        // Without arguments, categoryType stays 0, which is the latest feed.
        if (getArguments() != null) {
            this.categoryType = getArguments().getInt("pos");
        }
        this.baseUrl = KeyProvider.getKey(getActivity());
        this.selectionListener = new CategoryItemClickListener(this);
        this.wallpaperCache = new WallpaperDatabase(getActivity());
        this.adManager = new AdManager(getActivity(), this.selectionListener);
        this.wallpapers = new ArrayList<>();
        this.progressBar = (ProgressBar) view.findViewById(R.id.pb_wall);
        this.emptyText = (TextView) view.findViewById(R.id.tv_empty_wall);
        this.wallpaperList = (RecyclerView) view.findViewById(R.id.rv_wall);
        this.wallpaperList.setHasFixedSize(true);
        // Two columns; the span lookup gives the loading row both.
        this.layoutManager = new GridLayoutManager(getActivity(), 2);
        this.layoutManager.setSpanSizeLookup(new WallpaperTabSpanSizeLookup(this));
        this.wallpaperList.setLayoutManager(this.layoutManager);
        this.wallpaperList.addOnScrollListener(new InfiniteScrollListener(this, this.layoutManager));
        // This covers a visible hint that arrived before the fragment was added, when
        // setUserVisibleHint could not load yet.
        if (this.visibleToUser && !this.loadRequested) {
            loadWallpapers();
            this.loadRequested = true;
        }
        return view;
    }

    /**
     * Posting instead of running at once means the adapter is built or refreshed on a later pass
     * of this thread's looper, after the current call finishes.
     */
    public void scheduleAdapterSetup() {
        new Handler().postDelayed(new AdapterSetupTask(this), 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.visibleToUser = isVisibleToUser;
        // isAdded keeps a hint that arrives before attachment from loading; onCreateView picks
        // that case up later.
        if (this.visibleToUser && isAdded() && !this.loadRequested) {
            loadWallpapers();
            this.loadRequested = true;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
