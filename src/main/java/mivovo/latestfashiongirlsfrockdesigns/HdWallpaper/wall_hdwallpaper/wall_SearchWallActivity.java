/*
 * Lists wallpapers matching AppConstants.searchText in a two-column grid. onCreate sets up the
 * AdManager, toolbar, banner and views, then loadSearchResults starts a WallpaperListTask. That
 * task's SearchWallLoadListener clears items on start, and on delivery appends the results and
 * calls setupAdapter; with no network the empty list is shown at once. The AdManager is
 * constructed with SearchWallClickListener, which copies items into AppConstants.wallpaperList and
 * opens the details screen, while the adapter's own taps go to SearchItemListener.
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

import mivovo.latestfashiongirlsfrockdesigns.adapters.SimpleWallAdapter;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.InterstitialClickListener;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;
import mivovo.latestfashiongirlsfrockdesigns.tasks.WallpaperListTask;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.KeyProvider;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class wall_SearchWallActivity extends AppCompatActivity {

    TextView emptyView;
    Toolbar toolbar;

    /**
     * SearchWallLoadListener fills and clears this list, and SearchWallClickListener copies it;
     * both reach it through package access.
     */
    ArrayList<Wallpaper> items;
    SimpleWallAdapter adapter;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    ProgressBar progressBar;
    Boolean loadedOffline = false;
    WallpaperListTask loadTask;
    InterstitialClickListener clickListener;

    String baseUrl;
    AdManager adsHelper;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Without a network nothing is requested: setupAdapter runs over the empty items to show the
     * empty view, and the progress bar is hidden because no result will arrive.
     */
    private void loadSearchResults() {

        if (adsHelper.isNetworkAvailable()){
            // baseUrl is joined to api.php with no separator added; a search for red dress becomes
            // search_text=red%20dress.
            this.loadTask = new WallpaperListTask(new SearchWallLoadListener(this));
            // The text is URL-encoded; the query uses search_text here, unlike the GIF search.
            this.loadTask.execute(this.baseUrl + "api.php?search_text=" + Uri.encode(AppConstants.searchText));
            return;
        }
        setupAdapter();
        this.loadedOffline = true;
        this.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * An empty list swaps the grid for the empty view; any item brings the grid back. GONE keeps
     * the hidden view from taking space.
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
     * Public so SearchWallLoadListener can call it once results arrive. Each call wraps a new
     * SimpleWallAdapter, and setFirstOnly(true) limits the 500 ms overshoot scale-in to an item's
     * first appearance.
     */
    public void setupAdapter(){
        this.adapter = new SimpleWallAdapter(this, this.items, new SearchItemListener(this));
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

        clickListener = new SearchWallClickListener(this);
        adsHelper = new AdManager(this, clickListener);

        adsHelper.makeStatusBarTransparent(getWindow());
        adsHelper.applyRtlLayout(getWindow());

        toolbar = (Toolbar) findViewById(R.id.toolbar_wall_by_cat);
        // The title is the search text. The home arrow is enabled after setSupportActionBar
        // because getSupportActionBar returns null until then.
        toolbar.setTitle(AppConstants.searchText);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ll_ad_search);
        adsHelper.showBanner(adLayout);

        // items and the views are created before loadSearchResults, since its offline branch uses
        // them at once.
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

        // The up arrow acts as back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
