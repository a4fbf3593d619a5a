/*
 * Fills rows of vid_row_home_most_view_item from WallpaperItem records: title, category,
 * description, a formatted view count and a Picasso thumbnail chosen by video type. Taps go to
 * LatestAdapterClickListener, which counts them in clickCount and, at the configured interval,
 * stores a new AdMob interstitial in admobInterstitial. loadInterstitial builds a Facebook
 * interstitial. LatestInterstitialListener shows it, then opens vid_ActivityVideoDetails when the
 * ad is dismissed or fails.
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

public class LatestAdapter extends RecyclerView.Adapter<LatestAdapter.ViewHolder> {
    /**
     * LatestAdapterClickListener reassigns this each time a tap reaches the interval. It stays
     * null until then.
     */
    com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Counts taps across all rows since the last ad. The click listener resets it to 0.
     */
    int clickCount = 0;
    Context context;
    /**
     * Every loadInterstitial call creates a new one. LatestInterstitialListener shows the ad
     * through this field, not through its callback argument.
     */
    InterstitialAd facebookInterstitial;
    private ArrayList<WallpaperItem> items;
    private final String logTag = "vid_HomeLatestAdapter";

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
     * Keeps the caller's list reference. With null, getItemCount returns 0, so no row is bound.
     */
    public LatestAdapter(Context context, ArrayList<WallpaperItem> items) {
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
        // The listener is attached before loadAd so it receives the load result.
        this.facebookInterstitial = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        this.facebookInterstitial.setAdListener(new LatestInterstitialListener(this));
        this.facebookInterstitial.loadAd();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so its layout params apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vid_row_home_most_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        WallpaperItem wallpaperItem = this.items.get(position);
        viewHolder.title.setText(wallpaperItem.getVideoTitle());
        viewHolder.category.setText(wallpaperItem.getCategoryName());
        viewHolder.time.setText(wallpaperItem.getDescription());
        // getTotalViews must hold a decimal integer string, because it is parsed as the view count.
        // Anything else throws NumberFormatException while binding.
        viewHolder.viewCount.setText(AdHelper.formatCount(Integer.parseInt(wallpaperItem.getTotalViews())));
        // getVideoType must not be null. A source other than "local", "server_url" or "youtube" loads
        // no image, so a recycled row keeps the previous image.
        if (wallpaperItem.getVideoType().equals("local") || wallpaperItem.getVideoType().equals("server_url")) {
            Picasso.get().load(wallpaperItem.getThumbnailUrl()).into(viewHolder.image);
        } else if (wallpaperItem.getVideoType().equals("youtube")) {
            // For "youtube" items, getVideoId is used as the video id in the thumbnail URL.
            Picasso.get().load("http://img.youtube.com/vi/" + wallpaperItem.getVideoId() + "/hqdefault.jpg").into(viewHolder.image);
        }
        // A new listener on each bind means a recycled row's tap refers to the item it currently
        // shows.
        viewHolder.rootLayout.setOnClickListener(new LatestAdapterClickListener(this, wallpaperItem));
    }
}
