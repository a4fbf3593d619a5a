/*
 * Shows wallpaper items as a plain list with one row type and no footer, so the count equals the
 * list size. Each bind restores the like button from the favorites database keyed by getImage and
 * fills then hides the category label. It also sizes the overlay, loads getDescription through
 * Picasso, and attaches WallListFavoriteListener and WallListClickListener. Those listeners work
 * through this adapter's package-visible fields items, favorites, snackBarHelper, context and
 * itemClickListener.
 */
package mivovo.latestfashiongirlsfrockdesigns.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class WallListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor; the wildcard type accepts a list of any
     * WallpaperItem subclass, but the adapter can only read from it.
     */
    ArrayList<? extends WallpaperItem> items;
    /**
     * Used to build the database and snackbar helper, and by WallListFavoriteListener to read the
     * confirmation strings.
     */
    Context context;
    WallpaperDatabase favorites;
    AdManager snackBarHelper;
    /**
     * The only type getItemViewType returns, so onCreateViewHolder ignores the type it is given.
     */
    private final int viewTypeImage = 1;
    ItemPositionListener itemClickListener;

    class WallListViewHolder extends RecyclerView.ViewHolder {
        private LikeButton favButton;
        private View overlay;
        RelativeLayout rootLayout;
        private RoundedImageView image;
        private TextView categoryLabel;

        private WallListViewHolder(View itemView) {
            super(itemView);
            image = (RoundedImageView) itemView.findViewById(R.id.iv_wall);
            categoryLabel = (TextView) itemView.findViewById(R.id.tv_wall_cat);
            overlay = itemView.findViewById(R.id.view_wall);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rootlayout);
            favButton = (LikeButton) itemView.findViewById(R.id.button_wall_fav);
        }
    }


    public WallListAdapter(Context context, ArrayList<? extends WallpaperItem> items, ItemPositionListener itemPositionListener) {
        this.items = items;
        this.context = context;
        this.favorites = new WallpaperDatabase(context);
        this.snackBarHelper = new AdManager(context);
        this.itemClickListener = itemPositionListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wall_layout_image_wall, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            WallListViewHolder viewHolder = (WallListViewHolder) holder;
            // Restored on each bind because a recycled row keeps the previous row's liked state.
            viewHolder.favButton.setLiked(this.favorites.isGifFavorite(this.items.get(position).getImage()));
            // The category name is set into the label, but the label stays hidden.
            viewHolder.categoryLabel.setVisibility(View.INVISIBLE);
            viewHolder.categoryLabel.setText(this.items.get(position).getCategoryName());
            // The overlay spans the full screen width and 30% of the screen height, aligned to the
            // parent bottom.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppConstants.screenWidth, (int) (((double) AppConstants.screenHeight) * 0.3d));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            viewHolder.overlay.setLayoutParams(params);

            // The tile image url comes from getDescription.
            RequestCreator creator = Picasso.get().load(this.items.get(position).getDescription());
            creator.placeholder(R.drawable.wall_placeholder_wall);
            creator.into(viewHolder.image);
            // Fresh listeners on each bind replace those left by the holder's previous row.
            viewHolder.favButton.setOnLikeListener(new WallListFavoriteListener(this, holder));
            viewHolder.image.setOnClickListener(new WallListClickListener(this, holder));
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeImage;
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when earlier rows change.
        return position;
    }

    @Override
    public int getItemCount() {
        // There is no footer here, unlike WallGridAdapter, so an empty list shows no rows.
        return items.size();
    }
}
