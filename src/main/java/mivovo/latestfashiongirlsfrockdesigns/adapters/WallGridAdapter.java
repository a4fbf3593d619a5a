/*
 * Shows wallpaper items in a grid with one extra footer row holding a progress bar.
 * getItemViewType marks the position equal to items.size() as the footer, and onCreateViewHolder
 * picks the layout from that type. onBindViewHolder fills image rows, or hides the bar when the
 * list is empty. Image rows restore the like state from the favorites database keyed by getImage
 * and load getDescription through Picasso. They also attach WallGridFavoriteListener and
 * WallGridClickListener, which read back this adapter's package-visible fields. refresh redraws
 * every row and hideProgressBar hides the footer's bar.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.like.LikeButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AppConstants;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.WallpaperDatabase;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;
import mivovo.latestfashiongirlsfrockdesigns.model.WallpaperItem;

import java.util.ArrayList;

public class WallGridAdapter extends RecyclerView.Adapter {
    ArrayList<? extends WallpaperItem> items;
    Context context;
    WallpaperDatabase favorites;
    AdManager snackBarHelper;
    /**
     * View type for wallpaper rows; the footer uses viewTypeProgress, which is 0.
     */
    private final int viewTypeImage = 1;
    ItemPositionListener itemClickListener;
    private final int viewTypeProgress = 0;

    class WallGridViewHolder extends RecyclerView.ViewHolder {
        private LikeButton favButton;
        private View overlay;
        RelativeLayout rootLayout;
        private RoundedImageView image;
        private TextView categoryLabel;

        private WallGridViewHolder(View itemView) {
            super(itemView);
            image = (RoundedImageView) itemView.findViewById(R.id.iv_wall);
            categoryLabel = (TextView) itemView.findViewById(R.id.tv_wall_cat);
            overlay = itemView.findViewById(R.id.view_wall);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rootlayout);
            favButton = (LikeButton) itemView.findViewById(R.id.button_wall_fav);
        }
    }

    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        /**
         * The field is static, so every ProgressViewHolder shares the bar of the most recently
         * created footer, and hideProgressBar acts on that one.
         */
        private static ProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }
    }
    /**
     * True only for the last position: with 3 items the count is 4 and position 3 is the footer.
     */
    public boolean isProgressPosition(int position) {
        return position == this.items.size();
    }

    public WallGridAdapter(Context context, ArrayList<? extends WallpaperItem> items, ItemPositionListener itemPositionListener) {
        this.items = items;
        this.context = context;
        this.favorites = new WallpaperDatabase(context);
        this.snackBarHelper = new AdManager(context);
        this.itemClickListener = itemPositionListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than viewTypeImage gets the progress footer layout.
        if (viewType == this.viewTypeImage) {
            return new WallGridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wall_layout_image_wall, parent, false));
        }
        return new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wall_layout_progressbar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WallGridViewHolder) {

            WallGridViewHolder viewHolder = (WallGridViewHolder) holder;
            // Favorite state is keyed by the image string, the same key WallGridFavoriteListener
            // removes by.
            viewHolder.favButton.setLiked(this.favorites.isGifFavorite(this.items.get(position).getImage()));
            // The category label is set invisible on each bind, so recycled tiles do not show it.
            viewHolder.categoryLabel.setVisibility(View.INVISIBLE);
            // The overlay spans the full screen width and 30% of the screen height, for example
            // 1920 px tall gives 576 px.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppConstants.screenWidth, (int) (((double) AppConstants.screenHeight) * 0.3d));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            viewHolder.overlay.setLayoutParams(params);

            // getDescription, not getImage, supplies the url loaded into the tile.
            RequestCreator creator = Picasso.get().load(this.items.get(position).getDescription());
            creator.placeholder(R.drawable.wall_placeholder_wall);
            creator.into(viewHolder.image);
            viewHolder.favButton.setOnLikeListener(new WallGridFavoriteListener(this, holder));
            viewHolder.image.setOnClickListener(new WallGridClickListener(this, holder));
        } else if (getItemCount() == 1) {
            ProgressViewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below items.size() map to image rows and the last one maps to the footer.
        return !isProgressPosition(position) ? viewTypeImage : viewTypeProgress;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, so an empty list still reports 1.
        return items.size() + 1;
    }

    /**
     * Redraws the list after rows were added to it.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void hideProgressBar() {
        // A footer row must have been created first, since the static field is assigned only in
        // the ProgressViewHolder constructor.
        ProgressViewHolder.progressBar.setVisibility(View.GONE);
    }
}
