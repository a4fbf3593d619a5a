/*
 * Shows the wallpapers stored under the "fav" tag of the local WallpaperDatabase in an animated
 * two-column grid. onCreateView reads the whole list once, with no network load, so the spinner is
 * hidden at once and updateEmptyState picks between the empty text and the grid. A tap goes
 * through FavoritesPositionListener to the AdManager, which is built with a WallPaperClickListener
 * for this fragment. The fields are package-visible so that those helper classes can reach them.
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
import mivovo.latestfashiongirlsfrockdesigns.adapters.SimpleWallAdapter;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

public class FavoritesFragment extends Fragment {
    WallpaperDatabase store;
    AdManager adManager;
    RecyclerView recyclerView;
    SimpleWallAdapter adapter;
    ArrayList<Wallpaper> wallpapers;
    ProgressBar progressBar;
    TextView emptyView;
    int position;
    GridLayoutManager gridLayoutManager;
    InterstitialClickListener clickListener;

    /**
     * Stores the position in the arguments bundle so it survives the system recreating the
     * fragment, which a constructor parameter would not.
     */
    public static FavoritesFragment newInstance(int position) {
        FavoritesFragment fragment = new FavoritesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wall_fragment_wallpaper, container, false);
        // getArguments() returns null if the fragment was created without newInstance, so this
        // line depends on the factory having been used.
        this.position = this.getArguments().getInt("pos");
        clickListener = new WallPaperClickListener(this);
        store = new WallpaperDatabase(this.getActivity());
        // The click listener must exist before the AdManager, because the AdManager is given it at
        // construction.
        adManager = new AdManager(this.getActivity(), clickListener);
        wallpapers = new ArrayList<>();
        // The adapter below receives this same list object, so the grid shows exactly these stored
        // entries.
        wallpapers.addAll(store.getWallpapers("fav", ""));
        progressBar = (ProgressBar) view.findViewById(R.id.pb_wall);
        progressBar.setVisibility(View.GONE);
        emptyView = (TextView) view.findViewById(R.id.tv_empty_wall);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_wall);
        // Tells RecyclerView that changes to its items never change the size of the RecyclerView
        // itself, so it can skip some layout passes.
        recyclerView.setHasFixedSize(true);
        this.gridLayoutManager = new GridLayoutManager(this.getActivity(), 2);
        recyclerView.setLayoutManager(this.gridLayoutManager);
        adapter = new SimpleWallAdapter(this.getActivity(), wallpapers, new FavoritesPositionListener(this));
        // The animation wrapper delegates to the real adapter. setFirstOnly(true) animates each
        // item only the first time it appears, with a 500 ms scale-in and an overshoot tension of
        // 0.9.
        AnimationAdapter animatedAdapter = new ScaleInAnimationAdapter(adapter);
        animatedAdapter.setFirstOnly(true);
        animatedAdapter.setDuration(500);
        animatedAdapter.setInterpolator(new OvershootInterpolator(0.9f));
        recyclerView.setAdapter(animatedAdapter);
        // This must run after the list is filled and both views are found. With zero favourites
        // the empty text shows and the grid is hidden.
        updateEmptyState();
        return view;
    }

    /**
     * Keeps exactly one of the two views visible. For example, 0 favourites makes the empty text
     * VISIBLE and the grid GONE, while 3 favourites does the reverse.
     */
    private void updateEmptyState() {
        if (wallpapers.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
}
