/*
 * Shows one of three GIF lists from the server in a two-column grid, picked by the index given to
 * newInstance: 0 latest, 1 most viewed, 2 most rated. Loading waits until the view exists and the
 * fragment is visible; onCreateView and setUserVisibleHint each check the other condition, and
 * loadStarted lets only the first of them load. loadGifs starts a GifListTask with a
 * GifLoadCallback, or when offline builds the adapter over the current list and sets noNetwork.
 * setupAdapter builds the grid adapter while adapterInitialized is false and otherwise refreshes
 * it.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.WallpaperDatabase;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.KeyProvider;
import mivovo.latestfashiongirlsfrockdesigns.adapters.WallGridAdapter;
import mivovo.latestfashiongirlsfrockdesigns.tasks.GifListTask;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.items.GifItem;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

public class GifListFragment extends Fragment {
    int position;
    String baseUrl;
    RecyclerView recyclerView;
    TextView emptyText;
    ProgressBar progressBar;
    WallGridAdapter gifAdapter;
    GridLayoutManager layoutManager;
    ArrayList<GifItem> gifs;
    AdManager adManager;
    InterstitialClickListener clickListener;
    /**
     * Page number appended to each request; starts at 1.
     */
    int pageNumber = 1;
    GifListTask loadTask;
    WallpaperDatabase database;
    Boolean noNetwork = false, exhausted = false, adapterInitialized = false, loadStarted = false, visibleToUser = false;

    /**
     * Stores the index under "pos", which onCreateView reads back to choose the endpoint.
     */
    public static GifListFragment newInstance(int pos) {
        GifListFragment fragment = new GifListFragment();

        Bundle args = new Bundle();
        args.putInt("pos", pos);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Needs onCreateView to have run, as it uses adManager, baseUrl and progressBar; for example
     * index 1 on page 2 requests baseUrl + "api.php?get_gif_wallpaper_most_viewed&page=2".
     */
    final void loadGifs() {
        if (adManager.isNetworkAvailable()) {
            loadTask = new GifListTask(new GifLoadCallback(this));
            // An index outside 0 to 2 creates the task but never executes it.
            if (position == 0) {
                loadTask.execute(baseUrl + "api.php?latest_gif&page=" + pageNumber);
            } else if (position == 1) {
                loadTask.execute(baseUrl + "api.php?get_gif_wallpaper_most_viewed&page=" + pageNumber);
            } else if (position == 2) {
                loadTask.execute(baseUrl + "api.php?get_gif_wallpaper_most_rated&page=" + pageNumber);
            }
        } else {
            // Offline, the adapter is built over the list as it stands, empty on a first load, so
            // the empty text shows and the spinner is hidden.
            setupAdapter();
            noNetwork = true;
            progressBar.setVisibility(View.INVISIBLE);
        }

    }

    private void updateEmptyState() {
        if (gifs.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wall_fragment_wallpaper, container, false);

        // Requires creation through newInstance; without arguments getArguments returns null and
        // this line throws.
        position = getArguments().getInt("pos");
        baseUrl = KeyProvider.getKey(getActivity());
        clickListener = new GifListClickListener(this);
        database = new WallpaperDatabase(getActivity());
        adManager = new AdManager(getActivity(), clickListener);
        gifs = new ArrayList<>();

        progressBar = (ProgressBar) view.findViewById(R.id.pb_wall);
        emptyText = (TextView) view.findViewById(R.id.tv_empty_wall);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_wall);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GifSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new GifScrollListener(this, layoutManager));

        // Covers a visible hint that arrived before the view existed.
        if (visibleToUser && !loadStarted) {
            loadGifs();
            loadStarted = true;
        }
        return view;
    }

    public void setupAdapter() {
        if (!adapterInitialized) {
            gifAdapter = new WallGridAdapter(getActivity(), gifs, new GifPageListener(this));

            // Scales items in on first appearance only, over 500 ms with a mild overshoot.
            AnimationAdapter animAdapter = new ScaleInAnimationAdapter(gifAdapter);
            animAdapter.setFirstOnly(true);
            animAdapter.setDuration(500);
            animAdapter.setInterpolator(new OvershootInterpolator(.9f));
            recyclerView.setAdapter(animAdapter);

            // The empty-state check runs only on this build path, not after refresh.
            updateEmptyState();
        } else
            gifAdapter.refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        visibleToUser = isVisibleToUser;
        // isAdded keeps loadGifs from running before attachment, when the fields it uses are still
        // null; onCreateView picks up that case.
        if (visibleToUser && isAdded() && !loadStarted) {
            loadGifs();
            loadStarted = true;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
