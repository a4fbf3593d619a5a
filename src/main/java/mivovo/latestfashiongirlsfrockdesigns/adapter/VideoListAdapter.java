/*
 * Binds WallpaperItem records into rows of vid_row_home_most_view_item, with title, category,
 * description, a formatted view count and a Picasso thumbnail. Unlike the other list adapters, it
 * keeps only an AdMob interstitial and has no Facebook fallback. ListClickListener increments
 * clickCount and replaces admobInterstitial, and ListAdListener shows the ad.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    /**
     * Null until a tap reaches the interval. ListClickListener then assigns a new instance, and
     * ListAdListener reads it when the load finishes.
     */
    InterstitialAd admobInterstitial;
    /**
     * Counts taps across every row since the last ad, and is reset to 0 when it equals
     * AppConfig.interstitialAdInterval.
     */
    int clickCount = 0;
    Context context;
    private ArrayList<WallpaperItem> items;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public LinearLayout rootLayout;
        public TextView category;
        public TextView time;
        public TextView viewCount;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(uk.co.chrisjenx.calligraphy.R.id.image);
            title = (TextView) view.findViewById(uk.co.chrisjenx.calligraphy.R.id.text);
            rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
            category = (TextView) view.findViewById(R.id.text_category);
            time = (TextView) view.findViewById(R.id.text_time);
            viewCount = (TextView) view.findViewById(R.id.text_view);
        }
    }

    /**
     * The list reference is stored as given. getItemCount treats null as empty, and
     * onBindViewHolder indexes the same list.
     */
    public VideoListAdapter(Context context, ArrayList<WallpaperItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches rows itself. The parent
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vid_row_home_most_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // RecyclerView passes a position below getItemCount, so the list must not change without
        // notifying the adapter.
        WallpaperItem wallpaperItem = this.items.get(position);
        viewHolder.title.setText(wallpaperItem.getVideoTitle());
        viewHolder.category.setText(wallpaperItem.getCategoryName());
        viewHolder.time.setText(wallpaperItem.getDescription());
        // The totalViews value is parsed as the view count and must be an integer string, or
        // binding throws.
        viewHolder.viewCount.setText(AdHelper.formatCount(Integer.parseInt(wallpaperItem.getTotalViews())));
        // getVideoType must not be null. Other sources load no image, so a recycled row may show an
        // earlier picture.
        if (wallpaperItem.getVideoType().equals("local") || wallpaperItem.getVideoType().equals("server_url")) {
            Picasso.get().load(wallpaperItem.getThumbnailUrl()).into(viewHolder.image);
        } else if (wallpaperItem.getVideoType().equals("youtube")) {
            // getVideoId is used as the video id in the thumbnail URL.
            Picasso.get().load("http://img.youtube.com/vi/" + wallpaperItem.getVideoId() + "/hqdefault.jpg").into(viewHolder.image);
        }
        // A new listener per bind captures the item for this position, so a recycled row opens the
        // item it currently shows.
        viewHolder.rootLayout.setOnClickListener(new ListClickListener(this, wallpaperItem));
    }
}
