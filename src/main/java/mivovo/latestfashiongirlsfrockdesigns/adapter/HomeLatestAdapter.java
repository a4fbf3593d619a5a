/*
 * Binds a list of WallpaperItem videos to rows of the vid_row_most_view_item layout. Each row
 * shows the title, category, description, a formatted view count, a thumbnail and a favourite
 * button whose icon comes from FavouriteDbHelper. Row taps go to HomeLatestItemClickListener and
 * favourite taps to HomeLatestFavClickListener; both receive this adapter and use its context,
 * favourites helper, tap counter and interstitial fields. loadInterstitial is the Facebook route
 * that HomeLatestDetailAdListener takes when the AdMob interstitial does not show.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.database.FavouriteDbHelper;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

import java.util.ArrayList;

public class HomeLatestAdapter extends RecyclerView.Adapter<HomeLatestAdapter.HomeLatestHolder> {
    /**
     * HomeLatestItemClickListener rebuilds this on each Nth tap, and HomeLatestDetailAdListener
     * reads it back.
     */
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Every row of this adapter shares this counter; the click listener increments it and resets
     * it to 0 when it reaches the configured interval.
     */
    int clickCount = 0;
    Context context;
    /**
     * Only loadInterstitial sets this field, and InterstitialLogListener shows it once it loads.
     */
    InterstitialAd facebookInterstitial;
    FavouriteDbHelper favourites;
    private final String logTag = "vid_HomeLatestAdapter";
    private ArrayList<WallpaperItem> videos;

    public class HomeLatestHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView title;
        LinearLayout row;
        TextView category;
        TextView time;
        TextView views;
        FloatingActionButton favButton;

        private HomeLatestHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(uk.co.chrisjenx.calligraphy.R.id.image);
            this.title = (TextView) view.findViewById(uk.co.chrisjenx.calligraphy.R.id.text);
            this.row = (LinearLayout) view.findViewById(R.id.rootLayout);
            this.category = (TextView) view.findViewById(R.id.text_category);
            this.time = (TextView) view.findViewById(R.id.text_time);
            this.views = (TextView) view.findViewById(R.id.text_view);
            this.favButton = (FloatingActionButton) view.findViewById(R.id.floating_fav);
        }
    }

    public HomeLatestAdapter(Context context, ArrayList<WallpaperItem> videos) {
        // The list is kept by reference, and a null list counts as empty in getItemCount.
        this.videos = videos;
        this.context = context;
        this.favourites = new FavouriteDbHelper(this.context);
    }

    @Override
    public HomeLatestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeLatestHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vid_row_most_view_item, parent, false));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(HomeLatestHolder homeLatestHolder, int position) {
        WallpaperItem wallpaperItem = this.videos.get(position);
        homeLatestHolder.title.setText(wallpaperItem.getVideoTitle());
        homeLatestHolder.category.setText(wallpaperItem.getCategoryName());
        homeLatestHolder.time.setText(wallpaperItem.getDescription());
        // The view count is stored in the totalViews field. Text that is not an integer throws
        // here.
        homeLatestHolder.views.setText(AdHelper.formatCount(Integer.parseInt(wallpaperItem.getTotalViews())) + " (" + this.context.getResources().getString(R.string.views_text) + ")");
        String source = wallpaperItem.getVideoType();
        com.squareup.picasso.Picasso picasso;
        String thumbnailUrl;
        // A null video type throws a NullPointerException here. Any unlisted type loads nothing,
        // so a recycled row keeps the thumbnail it last showed.
        switch (source) {
            // The local and server_url cases both load the stored thumbnail URL unchanged.
            case "local":
                picasso = com.squareup.picasso.Picasso.get();
                thumbnailUrl = wallpaperItem.getThumbnailUrl();
                picasso.load(thumbnailUrl).into(homeLatestHolder.thumbnail);
                break;
            case "server_url":
                picasso = com.squareup.picasso.Picasso.get();
                thumbnailUrl = wallpaperItem.getThumbnailUrl();
                picasso.load(thumbnailUrl).into(homeLatestHolder.thumbnail);
                break;
            case "youtube":
                // The videoId field holds the YouTube video id.
                com.squareup.picasso.Picasso.get().load("http://img.youtube.com/vi/" + wallpaperItem.getVideoId() + "/hqdefault.jpg").into(homeLatestHolder.thumbnail);
                break;
        }
        homeLatestHolder.row.setOnClickListener(new HomeLatestItemClickListener(this, wallpaperItem));
        // Favourite state is read from the database on each bind, so a recycled holder gets the
        // icon for its new item.
        if (this.favourites.isFavourite(wallpaperItem.getId())) {
            homeLatestHolder.favButton.setImageResource(R.drawable.vid_ic_fav_hov);
        } else {
            homeLatestHolder.favButton.setImageResource(R.drawable.vid_ic_fav);
        }
        // The listener keeps this holder so it can swap the icon in place after toggling.
        homeLatestHolder.favButton.setOnClickListener(new HomeLatestFavClickListener(this, wallpaperItem, homeLatestHolder));
    }

    @Override
    public int getItemCount() {
        return this.videos != null ? this.videos.size() : 0;
    }

    public void loadInterstitial(Context context) {
        // Each call replaces the previous Facebook ad object. The listener is attached before
        // loadAd, so the load result reaches InterstitialLogListener, which shows the ad on load
        // and opens the details screen on dismissal or error.
        this.facebookInterstitial = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        this.facebookInterstitial.setAdListener(new InterstitialLogListener(this));
        this.facebookInterstitial.loadAd();
    }
}
