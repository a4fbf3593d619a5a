/*
 * Lists related videos as rows with a title, category, description, formatted view count and
 * thumbnail. Thumbnails come from the item's own URL for "local" and "server_url" videos, and from
 * the YouTube image host, built from the video id, for "youtube" videos. Each row's tap goes to a
 * ClearTopItemClickListener built with this adapter and the item. The context, interstitial and
 * click counter are package-private, so other classes in this package can reach them.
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
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import java.util.ArrayList;

public class RelatedVideoAdapter extends RecyclerView.Adapter<RelatedVideoAdapter.ViewHolder> {
    Context context;
    InterstitialAd admobInterstitial;
    int clickCount = 0;
    private ArrayList<WallpaperItem> items;

    public RelatedVideoAdapter(Context context, ArrayList<WallpaperItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RelatedVideoAdapter.ViewHolder holder, final int position) {
        final WallpaperItem item = items.get(position);
        holder.titleView.setText(item.getVideoTitle());
        holder.categoryView.setText(item.getCategoryName());
        holder.timeView.setText(item.getDescription());
        // The totalViews field holds the view count; any value that is not a number throws while
        // binding.
        holder.viewsView.setText(AdHelper.formatCount(Integer.parseInt(item.getTotalViews())));

        // Any other video type loads no image, so a recycled row keeps the thumbnail it showed
        // before; a null type throws at equals.
        if (item.getVideoType().equals("local") || item.getVideoType().equals("server_url")) {
            Picasso.get()
                    .load(item.getThumbnailUrl())
                    .into(holder.imageView);
        } else if (item.getVideoType().equals("youtube")) {
            Picasso.get()
                    .load("http://img.youtube.com/vi/" + item.getVideoId() + "/hqdefault.jpg")
                    .into(holder.imageView);
        }

        // Every bind sets a new listener that carries this row's item, so a recycled row never
        // opens the item it showed before.
        holder.rootLayout.setOnClickListener(new ClearTopItemClickListener(this, item));
    }

    @Override
    public RelatedVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vid_row_home_most_view_item, parent, false);
        return new RelatedVideoAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView, categoryView, timeView, viewsView;
        public LinearLayout rootLayout;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(uk.co.chrisjenx.calligraphy.R.id.image);
            titleView = (TextView) view.findViewById(uk.co.chrisjenx.calligraphy.R.id.text);
            rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
            categoryView = (TextView) view.findViewById(R.id.text_category);
            timeView = (TextView) view.findViewById(R.id.text_time);
            viewsView = (TextView) view.findViewById(R.id.text_view);
        }
    }
}
