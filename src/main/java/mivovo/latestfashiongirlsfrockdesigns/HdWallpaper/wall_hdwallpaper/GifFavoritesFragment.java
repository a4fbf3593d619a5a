/*
 * Shows the favourite GIFs stored in WallpaperDatabase in a two-column grid with no network load,
 * so the progress bar is hidden at once. Taps reach GifFavoritesPositionListener, which hands the
 * position to AdManager; AdManager was built with GifFavoritesClickListener, which opens the
 * details screen from this fragment's gifs list. The list is read once per onCreateView.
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
import mivovo.latestfashiongirlsfrockdesigns.adapters.WallListAdapter;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.items.GifItem;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

public class GifFavoritesFragment extends Fragment {

    int position;
    ArrayList<GifItem> gifs;
    InterstitialClickListener clickListener;
    WallpaperDatabase database;
    AdManager adManager;
    ProgressBar progressBar;
    WallListAdapter adapter;
    RecyclerView recyclerView;
    TextView emptyView;
    GridLayoutManager layoutManager;

    /**
     * Fragment arguments survive re-creation, so the position is read back in onCreateView rather
     * than passed to a constructor.
     */
    public static GifFavoritesFragment newInstance(int pos) {
        GifFavoritesFragment f = new GifFavoritesFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        f.setArguments(args);
        return f;
    }

    /**
     * Called once after the adapter is set; later changes to gifs do not update it.
     */
    private void updateEmptyState() {
        if (gifs.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wall_fragment_wallpaper, container, false);
        position = getArguments().getInt("pos");
        clickListener = new GifFavoritesClickListener(this);
        database = new WallpaperDatabase(getActivity());
        adManager = new AdManager(getActivity(), clickListener);
        gifs = new ArrayList<>();
        // Filled into a new list, so the adapter and the click listener share this one list
        // object.
        gifs.addAll(database.getFavoriteGifs());
        progressBar = (ProgressBar) view.findViewById(R.id.pb_wall);
        progressBar.setVisibility(View.GONE);
        emptyView = (TextView) view.findViewById(R.id.tv_empty_wall);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_wall);
        // A fixed size lets RecyclerView skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WallListAdapter(getActivity(), gifs, new GifFavoritesPositionListener(this));
        AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        // Each position animates only the first time it appears, over 500 ms with a slight
        // overshoot.
        animationAdapter.setFirstOnly(true);
        animationAdapter.setDuration(500);
        animationAdapter.setInterpolator(new OvershootInterpolator(0.9f));
        recyclerView.setAdapter(animationAdapter);
        updateEmptyState();
        return view;
    }
}
