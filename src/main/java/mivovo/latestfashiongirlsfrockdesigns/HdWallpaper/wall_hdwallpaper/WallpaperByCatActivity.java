package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.WallpaperDatabase;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.KeyProvider;
import mivovo.latestfashiongirlsfrockdesigns.adapters.WallAdapter;
import mivovo.latestfashiongirlsfrockdesigns.tasks.WallpaperListTask;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Paged grid of one category's wallpapers (extras "cid" and "cname"), read from the cache when
 * offline.
 */
public class WallpaperByCatActivity extends AppCompatActivity {

    Toolbar toolbar;
    ArrayList<Wallpaper> wallpaperList;
    String catId, catName;
    String baseUrl;
    WallpaperDatabase dbHelper;
    ProgressBar progressBar;
    TextView emptyView;
    RecyclerView recyclerView;
    /**
     * Set by an empty page (or the offline load): no further page is requested.
     */
    boolean isOver = false;
    /**
     * Set by the scroll loader: later pages refresh the adapter instead of building a new one.
     */
    boolean isScroll = false;
    int page = 1;
    WallAdapter adapter;
    GridLayoutManager gridLayoutManager;
    AdManager adsHelper;
    WallpaperListTask loadTask;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall_activity_wall_by_cat);

        // Either extra is null when absent. A null catId then appears in the URL as the text
        // "null".
        catId = getIntent().getStringExtra("cid");
        catName = getIntent().getStringExtra("cname");

        // This screen can be the first of the section (from the splash), so it sets the sizes the
        // adapter reads.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppConstants.screenWidth = metrics.widthPixels;
        AppConstants.screenHeight = metrics.heightPixels;

        baseUrl = KeyProvider.getKey(this);
        dbHelper = new WallpaperDatabase(this);
        // Item taps go through the ad gate before CatItemClickListener acts on them.
        adsHelper = new AdManager(this, new CatItemClickListener(this));
        adsHelper.makeStatusBarTransparent(getWindow());
        adsHelper.applyRtlLayout(getWindow());

        toolbar = (Toolbar) findViewById(R.id.toolbar_wall_by_cat);
        toolbar.setTitle(catName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ll_ad_search);
        adsHelper.showBanner(adLayout);

        wallpaperList = new ArrayList<>();

        progressBar = (ProgressBar) findViewById(R.id.pb_wallcat);
        emptyView = (TextView) findViewById(R.id.tv_empty_wallcat);

        recyclerView = (RecyclerView) findViewById(R.id.rv_wall_by_cat);
        // The grid's size does not depend on its content, so adapter changes do not force a
        // relayout of the RecyclerView.
        recyclerView.setHasFixedSize(true);
        // Two columns. CatGridSpanSizeLookup sets how many of them each item spans.
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new CatGridSpanSizeLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addOnScrollListener(new CatScrollListener(this, gridLayoutManager));

        loadWallpapers();
    }

    /**
     * Online requests the current page (CatLoadListener applies it); offline shows the cached rows
     * of this category and stops paging.
     */
    void loadWallpapers() {
        if (adsHelper.isNetworkAvailable()) {
            loadTask = new WallpaperListTask(new CatLoadListener(this));
            // page starts at 1. For example, cid 7 first requests "api.php?cat_id=7&page=1".
            loadTask.execute(baseUrl + "api.php?cat_id=" + catId + "&page=" + page);
            return;
        }
        // Replaces the list instead of appending to it, because offline the whole cached category
        // is shown at once.
        wallpaperList = dbHelper.getCategoryWallpapers("catlist", catId);
        showWallpapers();
        isOver = true;
        // Hidden here because no load callback runs on the offline path.
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * The empty text when there is nothing to show, otherwise the grid.
     */
    void showEmptyView() {
        if (wallpaperList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Builds the animated adapter until the scroll loader has run; after that a page only
     * refreshes it.
     */
    void showWallpapers() {
        if (!isScroll) {
            // The adapter keeps this list object. Later pages must be added to that same object
            // for refresh to show them.
            adapter = new WallAdapter(this, wallpaperList, new WallpaperByCatPositionListener(this));
            AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
            // Each item animates only the first time it appears, not again on rebind while
            // scrolling.
            animationAdapter.setFirstOnly(true);
            animationAdapter.setDuration(500);
            // A tension of 0.5 makes items overshoot slightly past full size before settling.
            animationAdapter.setInterpolator(new OvershootInterpolator(0.5f));
            recyclerView.setAdapter(animationAdapter);
            // The empty state is checked only when the adapter is rebuilt. A refresh leaves it as
            // it was.
            showEmptyView();
            return;
        }
        adapter.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
