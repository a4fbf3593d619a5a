/*
 * Backs a paged video list in a RecyclerView. Non-null entries show a WallpaperItem with its
 * thumbnail, text, formatted view count and favourite button, and null entries are drawn as a
 * spinning progress row. With a linear layout manager, a VideoScrollListener copies scroll
 * positions into this adapter and calls the Callback for the next page. It also sets loading,
 * which stays set until the host calls finishLoading. Row taps go to VideoItemClickListener, which
 * shares clickCount and admobInterstitial with the AdMob listener. loadInterstitial sets up the
 * Facebook interstitial that this adapter's ad listeners fall back to.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.Callback;
import mivovo.latestfashiongirlsfrockdesigns.database.FavouriteDbHelper;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.BaseHolder> {

    /**
     * Non-null list entries use viewTypeItem; null entries use viewTypeProgress and render as the
     * progress row.
     */
    private final int viewTypeItem = 1;
    private final int viewTypeProgress = 0;
    Context context;
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    FavouriteDbHelper favouriteDatabase;
    /**
     * The scroll listener writes totalItemCount and lastVisibleItem on each scroll and reads them
     * back in the same call for the load-more check.
     */
    int totalItemCount;
    int lastVisibleItem;
    /**
     * Set when the load-more callback fires and cleared by finishLoading; while it is set, further
     * scrolling does not trigger another callback.
     */
    boolean loading;
    /**
     * How close to the end the last visible row must be before more rows are requested. With a
     * threshold of 1 and 20 items, position 19 triggers a load (20 <= 19 + 1), but position 18
     * does not.
     */
    int threshold = 1;
    Callback callback;
    /**
     * Counts row taps for VideoItemClickListener, which resets it to zero each time it reaches the
     * configured interval.
     */
    int clickCount = 0;
    private final String logTag = "vid_HomeLatestAdapter";
    private ArrayList<WallpaperItem> items;
    //Facebook
    InterstitialAd facebookInterstitial;

    public VideoAdapter(Context context, ArrayList<WallpaperItem> items, RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        // Opened once per adapter; it is read at bind time to set the heart icon and used again by
        // FavouriteToggleListener on taps.
        favouriteDatabase = new FavouriteDbHelper(this.context);

        // Paging only works with a LinearLayoutManager or one of its subclasses; with any other
        // manager no scroll listener is added, and the callback never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new VideoScrollListener(this, linearLayoutManager));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Each call replaces facebookInterstitial with a new ad whose listener shows it once loaded
     * and opens the details screen when it is dismissed or fails.
     */
    public void loadInterstitial(Context context) {
        //Facebook
        facebookInterstitial = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        facebookInterstitial.setAdListener(new AdapterInterstitialListener(this));
        // Load a new interstitial ad
        facebookInterstitial.loadAd();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(VideoAdapter.BaseHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == viewTypeItem) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            final WallpaperItem video = items.get(position);

            itemHolder.titleView.setText(video.getVideoTitle());
            itemHolder.categoryView.setText(video.getCategoryName());
            itemHolder.timeView.setText(video.getDescription());
            // The view count is parsed from the totalViews field, so a non-numeric value throws
            // while the row is being bound.
            itemHolder.viewsView.setText(AdHelper.formatCount(Integer.parseInt(video.getTotalViews()))+" ("+context.getResources().getString(R.string.views_text)+")");

            // A null type throws here, and any type other than the three handled loads no image,
            // so a recycled row keeps its old thumbnail.
            switch (video.getVideoType()) {
                case "local":
                case "server_url":
                    Picasso.get()
                            .load(video.getThumbnailUrl())
                            .into(itemHolder.imageView);
                    break;
                case "youtube":
                    Picasso.get()
                            .load("http://img.youtube.com/vi/" + video.getVideoId() + "/hqdefault.jpg")
                            .into(itemHolder.imageView);
                    break;
            }

            itemHolder.rootLayout.setOnClickListener(new VideoItemClickListener(this, video));

            // Both branches set the icon, because a recycled holder would otherwise keep the
            // previous video's state.
            if (favouriteDatabase.isFavourite(video.getId())) {
                itemHolder.favouriteButton.setImageResource(R.drawable.vid_ic_fav_hov);
            } else {
                itemHolder.favouriteButton.setImageResource(R.drawable.vid_ic_fav);
            }

            itemHolder.favouriteButton.setOnClickListener(new FavouriteToggleListener(this, video, itemHolder));
        } else {
            ProgressHolder progressHolder = (ProgressHolder) holder;
            progressHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (items.get(position) != null) ? viewTypeItem : viewTypeProgress;
    }

    @Override
    public VideoAdapter.BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vid_row_most_view_item, parent, false);
            return new ItemHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vid_layout_progressbar, parent, false);
            return new ProgressHolder(view);
        }
    }

    /**
     * Clears the loading flag so that the next scroll near the end can request another page; until
     * this is called, no further page is requested.
     */
    public void finishLoading() {
        loading = false;
    }

    public class BaseHolder extends RecyclerView.ViewHolder {
        private BaseHolder(View v) {
            super(v);
        }
    }

    public class ItemHolder extends BaseHolder {
        ImageView imageView;
        TextView titleView, categoryView, timeView, viewsView;
        LinearLayout rootLayout;
        FloatingActionButton favouriteButton;

        private ItemHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(uk.co.chrisjenx.calligraphy.R.id.image);
            titleView = (TextView) view.findViewById(uk.co.chrisjenx.calligraphy.R.id.text);
            rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
            categoryView = (TextView) view.findViewById(R.id.text_category);
            timeView = (TextView) view.findViewById(R.id.text_time);
            viewsView = (TextView) view.findViewById(R.id.text_view);
            favouriteButton = (FloatingActionButton) view.findViewById(R.id.floating_fav);
        }
    }

    public class ProgressHolder extends BaseHolder {
        public ProgressBar progressBar;

        private ProgressHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }
}
