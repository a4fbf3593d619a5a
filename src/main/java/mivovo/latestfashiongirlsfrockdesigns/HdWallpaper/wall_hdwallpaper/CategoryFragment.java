/*
 * Shows wallpaper categories in a two-column grid. Online, CategoryLoadTask fetches
 * api.php?cat_list under the base URL from KeyProvider and CategoryLoadListener takes the result;
 * offline, categories are read from WallpaperDatabase. Taps reach AdManager through
 * CategoryTapListener, and AdManager was built with CategoryOpenListener as its callback.
 * setupAdapter needs the list filled and the views bound.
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
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.RecyclerItemClickListener;
import mivovo.latestfashiongirlsfrockdesigns.adapters.CategoryAdapter;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.CategoryItem;
import mivovo.latestfashiongirlsfrockdesigns.tasks.CategoryLoadTask;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

public class CategoryFragment extends Fragment {

    ArrayList<CategoryItem> categories;
    InterstitialClickListener categoryListener;
    String baseUrl;
    AdManager adManager;
    ProgressBar progressBar;
    TextView tvEmptyView;
    RecyclerView recyclerView;
    CategoryLoadTask fetchTask;
    CategoryAdapter adapter;
    WallpaperDatabase database;

    /**
     * Linear search by id; returns 0 both for the first category and for an id not found, and
     * throws if catId is null.
     */
    int indexOfCategory(String catId) {
        int index = 0;
        for (int i = 0; i < categories.size(); i++) {
            CategoryItem item = categories.get(i);
            if (catId.equals(item.getId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void updateEmptyState() {
        if (categories.size() == 0) {
            tvEmptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wall_fragment_categories, container, false);
        // The endpoint path is appended to this prefix directly.
        baseUrl = KeyProvider.getKey(getActivity());
        categoryListener = new CategoryOpenListener(this);
        database = new WallpaperDatabase(getActivity());
        adManager = new AdManager(getActivity(), categoryListener);
        categories = new ArrayList<>();
        progressBar = (ProgressBar) view.findViewById(R.id.pb_cat);
        tvEmptyView = (TextView) view.findViewById(R.id.tv_empty_cat);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_cat);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // On this path the progress bar is left visible while the task runs.
        if (adManager.isNetworkAvailable()) {
            fetchTask = new CategoryLoadTask(getActivity(), new CategoryLoadListener(this));
            fetchTask.execute(baseUrl + "api.php?cat_list");
        } else {
            // Offline: show the categories stored locally
            categories = database.getCategories();
            // A null result leaves no adapter set; the progress bar is hidden either way.
            if (categories != null) {
                setupAdapter();
            }
            progressBar.setVisibility(View.GONE);
        }
        // Registered on both paths, so taps work as soon as an adapter is set.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new CategoryTapListener(this)));
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Wraps a new CategoryAdapter so each position scales in only the first time it appears, over
     * 500 ms with a slight overshoot, then updates the empty state.
     */
    public void setupAdapter() {
        adapter = new CategoryAdapter(categories);
        AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.setFirstOnly(true);
        animationAdapter.setDuration(500);
        animationAdapter.setInterpolator(new OvershootInterpolator(0.9f));
        recyclerView.setAdapter(animationAdapter);
        updateEmptyState();
    }

    /**
     * Redraws the category grid, for instance once the app settings have loaded.
     */
    public void refresh() {
        // Does nothing before setupAdapter has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
