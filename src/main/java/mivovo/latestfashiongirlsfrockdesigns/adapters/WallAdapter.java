/*
 * Shows a list of Wallpaper models followed by one footer row holding a progress bar, for lists
 * that grow as more rows load. getItemViewType picks the footer when the position equals the list
 * size, and onCreateViewHolder and onBindViewHolder branch on that type. Callers add rows to the
 * shared list, call refresh(), and call hideProgressBar() when no more rows will come. The
 * progress bar is kept in a static field of ProgressViewHolder, so hideProgressBar() and the
 * empty-list bind both act on the bar of the most recently created footer holder.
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
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

import java.util.ArrayList;

public class WallAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Held by reference from the caller. Positions 0 to size()-1 index into it, and position
     * size() is the footer.
     */
    ArrayList<Wallpaper> wallpapers;
    ItemPositionListener itemClickListener;
    WallpaperDatabase favoriteManager;
    AdManager snackBarHelper;

    /**
     * View type values: 0 marks the progress row and 1 marks an image row.
     */
    private final int progressViewType;
    private final int imageViewType;

    /**
     * Each instance makes its own WallpaperDatabase and AdManager from the context.
     */
    public WallAdapter(Context context, ArrayList<Wallpaper> wallpapers, ItemPositionListener itemPositionListener) {

        progressViewType = 0;
        imageViewType = 1;

        this.wallpapers = wallpapers;
        this.context = context;
        this.favoriteManager = new WallpaperDatabase(context);
        this.snackBarHelper = new AdManager(context);
        this.itemClickListener = itemPositionListener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the progress footer
        return this.wallpapers.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 wallpapers, positions 0–9 get imageViewType (1) and position 10 gets
        // progressViewType (0).
        return !isProgressPosition(position) ? imageViewType : progressViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any type other than imageViewType inflates the progress layout.
        if (viewType == imageViewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wall_layout_image_wall, viewGroup, false);
            return new WallImageViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wall_layout_progressbar, viewGroup, false);
        return new ProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RequestCreator load;
        // Branches on the holder class rather than the position, so the footer never calls
        // wallpapers.get(position), which would be out of range at index size().
        if (viewHolder instanceof WallImageViewHolder) {
            WallImageViewHolder wallImageViewHolder = (WallImageViewHolder) viewHolder;
            wallImageViewHolder.likeButton.setLiked(this.favoriteManager.isFavorite(this.wallpapers.get(position).getId()));
            wallImageViewHolder.categoryText.setText(this.wallpapers.get(position).getCategoryName());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppConstants.screenWidth, (int) ((double) AppConstants.screenHeight * 0.3d));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            wallImageViewHolder.overlay.setLayoutParams(params);
            load = Picasso.get().load(this.wallpapers.get(position).getImageUrl());
            load.placeholder(R.drawable.wall_placeholder_wall);
            load.into(wallImageViewHolder.wallImage);
            wallImageViewHolder.likeButton.setOnLikeListener(new WallAdapterLikeListener(this, viewHolder));
            wallImageViewHolder.wallImage.setOnClickListener(new WallAdapterClickListener(this, viewHolder));
        } else if (this.getItemCount() == 1) {
            ProgressViewHolder.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the list after rows were added to it.
     */
    public void refresh() {
        // Rebinds every row, the footer included, because no range is given.
        notifyDataSetChanged();
    }

    public void hideProgressBar() {
        // Acts through the static field, so it hides whichever footer bar was assigned last, not
        // one tied to this adapter.
        ProgressViewHolder.progressBar.setVisibility(View.GONE);
    }

    public boolean isProgressPosition(int position) {
        // Only the index one past the last wallpaper matches; for an empty list that is position
        // 0.
        return position == this.wallpapers.size();
    }

    private static class ProgressViewHolder extends RecyclerView.ViewHolder {

        /**
         * Static, so each new ProgressViewHolder overwrites it, and all instances and adapters
         * share one reference.
         */
        private static ProgressBar progressBar;

        private ProgressViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    /**
     * rootLayout is package-private because WallAdapterLikeListener anchors its snackbar on it.
     */
    class WallImageViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootLayout;
        private RoundedImageView wallImage;
        private View overlay;
        private TextView categoryText;
        private LikeButton likeButton;

        private WallImageViewHolder(View view) {
            super(view);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rootlayout);
            wallImage = view.findViewById(R.id.iv_wall);
            likeButton = view.findViewById(R.id.button_wall_fav);
            categoryText = view.findViewById(R.id.tv_wall_cat);
            overlay = view.findViewById(R.id.view_wall);
        }
    }
}
