/*
 * Binds a list of items to RecyclerView rows. Each row gets its title, category, description, a
 * formatted view count, a thumbnail and a favourite icon read from the favourites database. Every
 * bind attaches fresh listeners: VideoClickListener for the row and FavouriteClickListener for the
 * button. Those listeners reach back into the package-private fields context, favourites,
 * clickCount and the two interstitial references. Because clickCount lives on the adapter rather
 * than on a row, the tap count toward an interstitial spans all rows.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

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
import com.squareup.picasso.Picasso;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.database.FavouriteDbHelper;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

import java.util.ArrayList;

public class LatestVideoAdapter extends RecyclerView.Adapter<LatestVideoAdapter.VideoHolder> {
    private ArrayList<WallpaperItem> videos;
    Context context;
    FavouriteDbHelper favourites;
    InterstitialAd facebookInterstitial;
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Row taps since the last interstitial. VideoClickListener increments it and resets it to 0
     * when the interval is reached.
     */
    int clickCount = 0;
    private final String logTag = "vid_LatestVideoAdapter";

    public LatestVideoAdapter(Context context, ArrayList<WallpaperItem> videos) {
        this.videos = videos;
        this.context = context;
        // One helper per adapter, shared by every bind and every favourite click.
        favourites = new FavouriteDbHelper(this.context);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to index into it.
        return videos != null ? videos.size() : 0;
    }

    /**
     * Method to load Interstitial Ad
     */
    public void loadInterstitial(Context context) {
        // Each call replaces the previous Facebook interstitial. Its listener shows the ad once
        // loaded and opens the details screen on dismissal or error.
        facebookInterstitial = new InterstitialAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
        facebookInterstitial.setAdListener(new VideoInterstitialListener(this));
        facebookInterstitial.loadAd();
    }
    @Override
    public void onBindViewHolder(final VideoHolder viewHolder, int position) {
        final WallpaperItem video = videos.get(position);
        viewHolder.title.setText(video.getVideoTitle());
        viewHolder.category.setText(video.getCategoryName());
        viewHolder.time.setText(video.getDescription());
        // The totalViews field carries the view count here; a non-numeric value makes parseInt
        // throw during binding.
        viewHolder.views.setText(AdHelper.formatCount(Integer.parseInt(video.getTotalViews())));

        // Only the three listed types set a thumbnail. Any other type leaves whatever image the
        // recycled holder last showed. A null type throws here.
        if (video.getVideoType().equals("local") || video.getVideoType().equals("server_url")) {
            Picasso.get().load(video.getThumbnailUrl()).into(viewHolder.thumbnail);
        } else if (video.getVideoType().equals("youtube")) {
            // For youtube items the videoId field holds the video id used to build the thumbnail
            // URL.
            Picasso.get().load("http://img.youtube.com/vi/" + video.getVideoId() + "/hqdefault.jpg").into(viewHolder.thumbnail);
        }
        viewHolder.rootLayout.setOnClickListener(new VideoClickListener(this,video));
        // This queries the database on every bind, so the icon reflects changes made by
        // FavouriteClickListener after the row is rebound.
        if(favourites.isFavourite(video.getId())) {
            viewHolder.favButton.setImageResource(R.drawable.vid_ic_fav_hov);
        } else {
            viewHolder.favButton.setImageResource(R.drawable.vid_ic_fav);
        }
        // The holder is passed so the listener can flip this row's icon immediately without
        // rebinding.
        viewHolder.favButton.setOnClickListener(new FavouriteClickListener(this, video,viewHolder));
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vid_row_most_view_item, parent, false);
        return new VideoHolder(v);
    }

    /**
     * Caches the row's child views, so lookups happen once per inflated row rather than once per
     * bind.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView category;
        public ImageView thumbnail;
        public TextView time;
        public TextView views;
        public LinearLayout rootLayout;
        /**
         * Package-private so FavouriteClickListener can change its image.
         */
        FloatingActionButton favButton;

        public VideoHolder(View itemView) {
            super(itemView);
            thumbnail =(ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.text);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rootLayout);
            category = (TextView) itemView.findViewById(R.id.text_category);
            time = (TextView) itemView.findViewById(R.id.text_time);
            views = (TextView) itemView.findViewById(R.id.text_view);
            favButton = (FloatingActionButton)itemView.findViewById(R.id.floating_fav);
        }
    }
}
