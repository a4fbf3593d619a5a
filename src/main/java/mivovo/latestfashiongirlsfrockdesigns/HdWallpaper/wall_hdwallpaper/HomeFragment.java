/*
 * Builds the home screen with three horizontal rows: latest, most viewed and top rated. Each row
 * has its own RecyclerView, list, HomeAdapter and empty-text view. onCreateView finds the views
 * and wires the three "all" buttons. loadData then fills the lists either from a network request
 * handled by HomeDataHandler or, when offline, from the local WallpaperDatabase. Both paths end in
 * setupAdapters, which attaches animated adapters and then shows each row's list or its empty
 * text. Item taps go through the row listeners to the AdManager, whose HomeCategoryOpenListener
 * reads the same three lists.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.WallpaperDatabase;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.KeyProvider;
import mivovo.latestfashiongirlsfrockdesigns.adapters.HomeAdapter;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;
import mivovo.latestfashiongirlsfrockdesigns.tasks.WallpaperLoadTask;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

public class HomeFragment extends Fragment {
    WallpaperDatabase store;
    AdManager adManager;
    RecyclerView latestRecycler;
    RecyclerView viewedRecycler;
    RecyclerView ratedRecycler;
    HomeAdapter latestAdapter;
    HomeAdapter viewedAdapter;
    HomeAdapter ratedAdapter;
    /**
     * These lists are shared: HomeDataHandler appends to them, and HomeCategoryOpenListener copies
     * one of them into the shared list when its row is tapped.
     */
    ArrayList<Wallpaper> latestList;
    ArrayList<Wallpaper> viewedList;
    ArrayList<Wallpaper> ratedList;
    Button latestAllButton;
    Button viewedAllButton;
    Button ratedAllButton;
    TextView latestEmptyView;
    TextView viewedEmptyView;
    TextView ratedEmptyView;
    WallpaperLoadTask homeTask;
    LinearLayout contentLayout;
    ProgressBar progressBar;
    String baseUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wall_fragment_home, container, false);
        // The key is joined to "api.php?home" with no separator, so any needed slash must already
        // be part of it.
        baseUrl = KeyProvider.getKey(this.getActivity());
        this.store = new WallpaperDatabase(this.getActivity());
        // The row listeners created in setupAdapters reach this AdManager through the adManager
        // field, so it must exist before any adapter is built.
        adManager = new AdManager(this.getActivity(), new HomeCategoryOpenListener(this));
        // The lists must exist before loadData, because the network callback appends to them
        // instead of assigning them.
        this.latestList = new ArrayList<>();
        this.viewedList = new ArrayList<>();
        this.ratedList = new ArrayList<>();
        latestAllButton = (Button) view.findViewById(R.id.button_latest_all);
        viewedAllButton = (Button) view.findViewById(R.id.button_mostview_all);
        ratedAllButton = (Button) view.findViewById(R.id.button_rated_all);
        latestEmptyView = (TextView) view.findViewById(R.id.tv_empty_home_latest);
        viewedEmptyView = (TextView) view.findViewById(R.id.tv_empty_home_mostview);
        ratedEmptyView = (TextView) view.findViewById(R.id.tv_empty_home_rated);
        latestRecycler = (RecyclerView) view.findViewById(R.id.rv_home_latest);
        latestRecycler.setHasFixedSize(true);
        // Each row needs its own LinearLayoutManager, because one layout manager instance cannot
        // be attached to two RecyclerViews. HORIZONTAL with reverseLayout false scrolls from left
        // to right.
        LinearLayoutManager latestLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        latestRecycler.setLayoutManager(latestLayoutManager);
        viewedRecycler = (RecyclerView) view.findViewById(R.id.rv_home_mostview);
        viewedRecycler.setHasFixedSize(true);
        LinearLayoutManager viewedLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        viewedRecycler.setLayoutManager(viewedLayoutManager);
        ratedRecycler = (RecyclerView) view.findViewById(R.id.rv_home_rated);
        ratedRecycler.setHasFixedSize(true);
        LinearLayoutManager ratedLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        ratedRecycler.setLayoutManager(ratedLayoutManager);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_main_home);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_home);
        AppConstants.loadFromCache = false;
        // Each "all" button opens WallpaperActivity on a tab index: 0 for latest, 1 for most
        // viewed and 2 for top rated.
        latestAllButton.setOnClickListener(new OpenLatestAllListener(this));
        viewedAllButton.setOnClickListener(new OpenViewedAllListener(this));
        ratedAllButton.setOnClickListener(new OpenRatedAllListener(this));
        // This must come after every view and list is set, because the offline path calls
        // setupAdapters synchronously and touches all of them.
        loadData();
        this.setHasOptionsMenu(true);
        return view;
    }

    /**
     * When online, this starts an asynchronous WallpaperLoadTask whose HomeDataHandler fills the
     * lists later. When offline, it replaces the three lists with stored rows and builds the
     * adapters at once. The early return stops the offline path from also running after a request
     * has started.
     */
    private void loadData() {
        if (adManager.isNetworkAvailable()) {
            homeTask = new WallpaperLoadTask(this.getActivity(), new HomeDataHandler(this));
            homeTask.execute(baseUrl + "api.php?home");
            return;
        }
        // Offline, all three rows read the stored "latest" set, and only the second argument ("",
        // "views" or "rate") differs between them. These assignments replace the list objects, and
        // HomeCategoryOpenListener sees the new ones because it reads the fields through the
        // fragment.
        latestList = store.getWallpapers("latest", "");
        viewedList = store.getWallpapers("latest", "views");
        ratedList = store.getWallpapers("latest", "rate");
        setupAdapters();
    }

    /**
     * Builds fresh adapters on each call and wraps each one to animate its items once, over 500
     * ms, with an overshoot tension of 0.9.
     */
    public void setupAdapters() {
        latestAdapter = new HomeAdapter(this.getActivity(), latestList, new LatestItemClickListener(this));
        AnimationAdapter animatedAdapter = new ScaleInAnimationAdapter(latestAdapter);
        animatedAdapter.setFirstOnly(true);
        animatedAdapter.setDuration(500);
        animatedAdapter.setInterpolator(new OvershootInterpolator(0.9f));
        latestRecycler.setAdapter(animatedAdapter);
        viewedAdapter = new HomeAdapter(this.getActivity(), viewedList, new ViewedItemClickListener(this));
        // The same local variable is reused, but each row still gets its own wrapper instance.
        animatedAdapter = new ScaleInAnimationAdapter(viewedAdapter);
        animatedAdapter.setFirstOnly(true);
        animatedAdapter.setDuration(500);
        animatedAdapter.setInterpolator(new OvershootInterpolator(0.9f));
        viewedRecycler.setAdapter(animatedAdapter);
        ratedAdapter = new HomeAdapter(this.getActivity(), ratedList, new RatedItemClickListener(this));
        animatedAdapter = new ScaleInAnimationAdapter(ratedAdapter);
        animatedAdapter.setFirstOnly(true);
        animatedAdapter.setDuration(500);
        animatedAdapter.setInterpolator(new OvershootInterpolator(0.9f));
        ratedRecycler.setAdapter(animatedAdapter);
        // This ends the loading state on both the network path and the offline path.
        updateVisibility();
    }

    /**
     * Shows the content, hides the spinner, and then for each row shows either the list or its
     * empty text. For example, if only ratedList is empty, ratedEmptyView is the only empty text
     * shown.
     */
    private void updateVisibility() {
        contentLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (latestList.size() == 0) {
            latestEmptyView.setVisibility(View.VISIBLE);
            latestRecycler.setVisibility(View.GONE);
        } else {
            latestRecycler.setVisibility(View.VISIBLE);
            latestEmptyView.setVisibility(View.GONE);
        }
        if (viewedList.size() == 0) {
            viewedEmptyView.setVisibility(View.VISIBLE);
            viewedRecycler.setVisibility(View.GONE);
        } else {
            viewedRecycler.setVisibility(View.VISIBLE);
            viewedEmptyView.setVisibility(View.GONE);
        }
        if (ratedList.size() == 0) {
            ratedEmptyView.setVisibility(View.VISIBLE);
            ratedRecycler.setVisibility(View.GONE);
        } else {
            ratedRecycler.setVisibility(View.VISIBLE);
            ratedEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the three rows, for instance once the app settings have loaded.
     */
    public void refresh() {
        // Only latestAdapter is checked because setupAdapters creates all three together. Before
        // the first load finishes all three are null, and the call does nothing.
        if (latestAdapter != null) {
            latestAdapter.notifyDataSetChanged();
            viewedAdapter.notifyDataSetChanged();
            ratedAdapter.notifyDataSetChanged();
        }
    }
}
