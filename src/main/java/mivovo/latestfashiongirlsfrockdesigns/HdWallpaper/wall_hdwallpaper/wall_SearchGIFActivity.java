/*
 * Shows GIF results for AppConstants.searchText in a two-column grid. onCreate builds the
 * AdManager, toolbar, banner and views, then calls loadSearchResults. That method either starts a
 * GifListTask against the address from KeyProvider or, with no network, shows the empty list at
 * once. Taps go from WallListAdapter through SearchGifPositionListener to
 * AdManager.dispatchWithAds, and the AdManager is constructed with the SearchItemClickListener
 * made here.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import mivovo.latestfashiongirlsfrockdesigns.adapters.WallListAdapter;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.items.GifItem;
import mivovo.latestfashiongirlsfrockdesigns.tasks.GifListTask;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.KeyProvider;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class wall_SearchGIFActivity extends AppCompatActivity {

    TextView emptyView;
    Toolbar toolbar;
    WallListAdapter adapter;

    ArrayList<GifItem> items;

    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    ProgressBar progressBar;
    Boolean loadedOffline = false;
    GifListTask loadTask;
    InterstitialClickListener clickListener;

    String baseUrl;
    /**
     * Package-private so that SearchGifPositionListener can call dispatchWithAds on it.
     */
    AdManager adsHelper;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Offline, no request is made: setupAdapter runs over the still-empty items, so the empty view
     * shows, and the progress bar is hidden since no load will finish.
     */
    private void loadSearchResults() {

        if (adsHelper.isNetworkAvailable()){
            // Nothing is inserted before api.php, so baseUrl must carry its own trailing
            // separator; a search for red dress is sent as gif_search_text=red%20dress.
            this.loadTask = new GifListTask(new SearchGifLoadListener(this));
            // The search text is URL-encoded, so characters such as & or # stay part of it.
            this.loadTask.execute(this.baseUrl + "api.php?gif_search_text=" + Uri.encode(AppConstants.searchText));
            return;
        }
        setupAdapter();
        this.loadedOffline = true;
        this.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Zero items put the empty view in place of the grid, and one or more do the reverse; GONE
     * rather than INVISIBLE frees the hidden view's space.
     */
    private void updateEmptyState(){
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Each call wraps a fresh WallListAdapter, so calling it after items change redraws the whole
     * list. setFirstOnly(true) plays the 500 ms overshoot scale-in only on an item's first
     * appearance.
     */
    public void setupAdapter(){
        this.adapter = new WallListAdapter(this, this.items, new SearchGifPositionListener(this));
        AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(this.adapter);
        animationAdapter.setFirstOnly(true);
        animationAdapter.setDuration(500);
        animationAdapter.setInterpolator(new OvershootInterpolator(0.9f));
        recyclerView.setAdapter(animationAdapter);
        updateEmptyState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall_activity_wall_by_cat);

        baseUrl = KeyProvider.getKey(this);

        clickListener = new SearchItemClickListener(this);
        adsHelper = new AdManager(this, clickListener);

        adsHelper.makeStatusBarTransparent(getWindow());
        adsHelper.applyRtlLayout(getWindow());

        toolbar = (Toolbar) findViewById(R.id.toolbar_wall_by_cat);
        toolbar.setTitle(AppConstants.searchText);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ll_ad_search);
        adsHelper.showBanner(adLayout);

        // items and the three views are set up before loadSearchResults, because its offline
        // branch calls setupAdapter and touches them straight away.
        items = new ArrayList<>();

        progressBar = (ProgressBar) findViewById(R.id.pb_wallcat);
        emptyView = (TextView) findViewById(R.id.tv_empty_wallcat);

        recyclerView = (RecyclerView) findViewById(R.id.rv_wall_by_cat);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        loadSearchResults();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
