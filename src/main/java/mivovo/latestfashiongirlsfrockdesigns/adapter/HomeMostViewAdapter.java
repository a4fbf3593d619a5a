/*
 * Binds WallpaperItem records into rows of vid_row_home_most_view_item, showing the title,
 * category, description and a formatted view count, with a thumbnail loaded by Picasso. Each row
 * gets a MostViewClickListener, which reads and writes this adapter's package-visible clickCount,
 * context and admobInterstitial fields. When an AdMob load fails, LatestAdListener calls
 * loadInterstitial. MostViewInterstitialListener then shows the Facebook interstitial that call
 * creates and afterwards opens vid_ActivityVideoDetails.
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

import com.facebook.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util.AdHelper;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

import java.util.ArrayList;

public class HomeMostViewAdapter extends RecyclerView.Adapter<HomeMostViewAdapter.ViewHolder> {
    /**
     * MostViewClickListener replaces this on each tap that triggers an ad, and LatestAdListener
     * reads it. It is null before the first such tap.
     */
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * One tap count shared by all rows, not kept per row. MostViewClickListener resets it to 0
     * when it reaches the configured interval.
     */
    int clickCount = 0;
    Context context;
    /**
     * Assigned only in loadInterstitial. MostViewInterstitialListener shows this field once the ad
     * loads.
     */
    InterstitialAd facebookInterstitial;
    private ArrayList<WallpaperItem> items;
    private final String logTag = "vid_HomeMostViewAdapter";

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
     * Stores the list reference as given. A null list gives zero rows through getItemCount.
     */
    public HomeMostViewAdapter(Context context, ArrayList<WallpaperItem> items) {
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

    public void loadInterstitial(Context context) {
        // Each call replaces the previous instance. The listener opens the details screen both
        // when the ad is dismissed and when it fails.
        this.facebookInterstitial = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        this.facebookInterstitial.setAdListener(new MostViewInterstitialListener(this));
        this.facebookInterstitial.loadAd();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vid_row_home_most_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        WallpaperItem wallpaperItem = this.items.get(position);
        viewHolder.title.setText(wallpaperItem.getVideoTitle());
        viewHolder.category.setText(wallpaperItem.getCategoryName());
        viewHolder.time.setText(wallpaperItem.getDescription());
        // The totalViews field is parsed as the view count and must be an integer string.
        viewHolder.viewCount.setText(AdHelper.formatCount(Integer.parseInt(wallpaperItem.getTotalViews())));
        // getVideoType must not be null. Unmatched sources set no image, so recycled rows keep the
        // old picture.
        if (wallpaperItem.getVideoType().equals("local") || wallpaperItem.getVideoType().equals("server_url")) {
            Picasso.get().load(wallpaperItem.getThumbnailUrl()).into(viewHolder.image);
        } else if (wallpaperItem.getVideoType().equals("youtube")) {
            // For "youtube" items, getVideoId supplies the video id in the thumbnail URL.
            Picasso.get().load("http://img.youtube.com/vi/" + wallpaperItem.getVideoId() + "/hqdefault.jpg").into(viewHolder.image);
        }
        // A new listener is made on every bind and captures the current item, so a recycled row
        // opens the item it now shows.
        viewHolder.rootLayout.setOnClickListener(new MostViewClickListener(this, wallpaperItem));
    }
}
