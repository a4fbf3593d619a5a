/*
 * Shows a list of Wallpaper models in a RecyclerView, one image row per list entry and no footer.
 * onCreateViewHolder inflates the row layout and onBindViewHolder fills it: the favorite state
 * comes from WallpaperDatabase by id, Picasso loads the image, and the like button and image each
 * get a listener object that holds this adapter and the holder. Those listeners read the adapter's
 * package-private fields (list, database, helper, context, click listener) at the moment the user
 * acts. The list is stored by reference, so changes the caller makes to it appear here once the
 * adapter is notified.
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
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

import java.util.ArrayList;

public class SimpleWallAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Backing list, held by reference. Every position the adapter reports indexes into it
     * directly.
     */
    ArrayList<Wallpaper> wallpapers;
    ItemPositionListener itemClickListener;
    /**
     * Read for the liked state at bind time, and used by the like listener to add or remove
     * favorites.
     */
    WallpaperDatabase favoriteManager;
    /**
     * Shows the favorite added and removed messages for the like listener.
     */
    AdManager snackBarHelper;

    /**
     * Fixed at 1. Every row uses this one type, so onCreateViewHolder never looks at its viewType
     * argument.
     */
    private final int imageViewType;

    /**
     * Builds its own WallpaperDatabase and AdManager from the given context, so each adapter
     * instance holds separate helper objects.
     */
    public SimpleWallAdapter(Context context, ArrayList<Wallpaper> wallpapers, ItemPositionListener itemPositionListener) {

        imageViewType = 1;

        this.wallpapers = wallpapers;
        this.context = context;
        this.favoriteManager = new WallpaperDatabase(context);
        this.snackBarHelper = new AdManager(context);
        this.itemClickListener = itemPositionListener;
    }

    @Override
    public int getItemCount() {
        return this.wallpapers.size();
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so an id follows the slot rather than the wallpaper in
        // it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return imageViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflates without attaching (false), leaving RecyclerView to add the row to its parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wall_layout_image_wall, viewGroup, false);
        return new SimpleWallImageViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RequestCreator load;

        SimpleWallImageViewHolder wallImageViewHolder = (SimpleWallImageViewHolder) viewHolder;
        // The liked state is read from the database by wallpaper id on every bind, so a recycled
        // holder does not keep the previous row's state.
        wallImageViewHolder.likeButton.setLiked(this.favoriteManager.isFavorite(this.wallpapers.get(position).getId()));
        wallImageViewHolder.categoryText.setText(this.wallpapers.get(position).getCategoryName());
        // The overlay spans the full screen width and 30% of the screen height, pinned to the
        // row's bottom. With a 1920 px tall screen its height is (int)(1920 * 0.3) = 576 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppConstants.screenWidth, (int) ((double) AppConstants.screenHeight * 0.3d));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        wallImageViewHolder.overlay.setLayoutParams(params);
        // Picasso shows the placeholder until the image at getImageUrl() arrives, then puts it in
        // wallImage.
        load = Picasso.get().load(this.wallpapers.get(position).getImageUrl());
        load.placeholder(R.drawable.wall_placeholder_wall);
        load.into(wallImageViewHolder.wallImage);
        // New listeners are attached on each bind. They hold the holder, not the bind-time
        // position, and look up the position only when tapped, so they still point at the right
        // row after rows move.
        wallImageViewHolder.likeButton.setOnLikeListener(new SimpleWallAdapterLikeListener(this, viewHolder));
        wallImageViewHolder.wallImage.setOnClickListener(new SimpleWallAdapterClickListener(this, viewHolder));

    }

    /**
     * Looks up the row's child views once per inflated layout, so binding avoids repeated
     * findViewById calls. rootLayout is package-private because the like listener anchors its
     * snackbar on it.
     */
    class SimpleWallImageViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootLayout;
        private RoundedImageView wallImage;
        private View overlay;
        private TextView categoryText;
        private LikeButton likeButton;

        private SimpleWallImageViewHolder(View view) {
            super(view);
            wallImage = view.findViewById(R.id.iv_wall);
            categoryText = view.findViewById(R.id.tv_wall_cat);
            overlay = view.findViewById(R.id.view_wall);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rootlayout);
            likeButton = view.findViewById(R.id.button_wall_fav);
        }
    }
}
