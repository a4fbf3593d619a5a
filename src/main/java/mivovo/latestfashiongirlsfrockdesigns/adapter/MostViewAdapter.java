/*
 * Binds a list of WallpaperItem videos to rows of the vid_row_most_view_item layout. Each row
 * shows the title, category, description, a formatted view count, a thumbnail chosen by video type
 * and a favourite button whose icon comes from FavouriteDbHelper. Each bind attaches a
 * MostViewItemClickListener to the row and a MostViewFavClickListener to the button; both reach
 * back into this adapter's context, favourites helper, tap counter and interstitial field.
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

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.database.FavouriteDbHelper;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

import java.util.ArrayList;

public class MostViewAdapter extends RecyclerView.Adapter<MostViewAdapter.MostViewHolder> {
    /**
     * All rows share this counter; MostViewItemClickListener counts taps here and resets it to 0
     * at the configured interval.
     */
    int clickCount = 0;
    Context context;
    FavouriteDbHelper favourites;
    /**
     * This is replaced with a new AdMob interstitial on each Nth tap, and MostViewDetailAdListener
     * reads it when the ad loads.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    private ArrayList<WallpaperItem> videos;

    public class MostViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public LinearLayout row;
        public TextView category;
        public TextView time;
        public TextView views;
        FloatingActionButton favButton;

        public MostViewHolder(View view) {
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

    public MostViewAdapter(Context context, ArrayList<WallpaperItem> videos) {
        this.videos = videos;
        this.context = context;
        // There is one helper per adapter, and it is queried on every bind and every favourite
        // tap.
        this.favourites = new FavouriteDbHelper(this.context);
    }

    @Override
    public MostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MostViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vid_row_most_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MostViewHolder mostViewHolder, int position) {
        WallpaperItem wallpaperItem = this.videos.get(position);
        mostViewHolder.title.setText(wallpaperItem.getVideoTitle());
        mostViewHolder.category.setText(wallpaperItem.getCategoryName());
        mostViewHolder.time.setText(wallpaperItem.getDescription());
        // The totalViews field holds the view count as a string. A value that is not an integer
        // throws during bind and crashes the list.
        mostViewHolder.views.setText(AdHelper.formatCount(Integer.parseInt(wallpaperItem.getTotalViews())) + " (" + this.context.getResources().getString(R.string.views_text) + ")");
        // A null video type throws a NullPointerException. A type other than the three listed
        // loads no image, so a recycled row keeps its old thumbnail.
        if (wallpaperItem.getVideoType().equals("local") || wallpaperItem.getVideoType().equals("server_url")) {
            com.squareup.picasso.Picasso.get().load(wallpaperItem.getThumbnailUrl()).into(mostViewHolder.thumbnail);
        } else if (wallpaperItem.getVideoType().equals("youtube")) {
            // For YouTube items, the videoId field holds the video id used to build the thumbnail
            // URL.
            com.squareup.picasso.Picasso.get().load("http://img.youtube.com/vi/" + wallpaperItem.getVideoId() + "/hqdefault.jpg").into(mostViewHolder.thumbnail);
        }
        mostViewHolder.row.setOnClickListener(new MostViewItemClickListener(this, wallpaperItem));
        // Icon state comes from the database on each bind, and both branches set an icon, so a
        // recycled holder never keeps the previous item's icon.
        if (this.favourites.isFavourite(wallpaperItem.getId())) {
            mostViewHolder.favButton.setImageResource(R.drawable.vid_ic_fav_hov);
        } else {
            mostViewHolder.favButton.setImageResource(R.drawable.vid_ic_fav);
        }
        // The holder is passed in so the tap can change this button's icon without rebinding.
        mostViewHolder.favButton.setOnClickListener(new MostViewFavClickListener(this, wallpaperItem, mostViewHolder));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind happens.
        return this.videos != null ? this.videos.size() : 0;
    }
}
