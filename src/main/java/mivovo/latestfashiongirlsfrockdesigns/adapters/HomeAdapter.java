/*
 * Shows the home list of Wallpaper items, each as a titled image with a like button. Binding sets
 * the button from the favorites database keyed by the item's id, and loads getImage through
 * Picasso with a placeholder. It then attaches a HomeFavoriteListener and a HomeClickListener for
 * that holder. The listeners work through this adapter's package-visible fields: items to find the
 * row, favorites to store it, snackBarHelper and context for the confirmation, and
 * itemClickListener to report taps.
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
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.WallpaperDatabase;
import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.interfaces.ItemPositionListener;
import mivovo.latestfashiongirlsfrockdesigns.wallpaper.models.Wallpaper;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor; getItemCount and each bind read it directly.
     */
    ArrayList<Wallpaper> items;
    Context context;
    WallpaperDatabase favorites;
    AdManager snackBarHelper;
    ItemPositionListener itemClickListener;

    class HomeViewHolder extends RecyclerView.ViewHolder {
        private LikeButton favButton;
        RelativeLayout rootLayout;
        private RoundedImageView image;
        private TextView titleLabel;

        private HomeViewHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rootlayout);
            image = (RoundedImageView) itemView.findViewById(R.id.iv_home_latest);
            favButton = (LikeButton) itemView.findViewById(R.id.button_home_fav);
            titleLabel = (TextView) itemView.findViewById(R.id.tv_home_cat);
        }
    }

    public HomeAdapter(Context context, ArrayList<Wallpaper> items, ItemPositionListener itemPositionListener) {
        this.items = items;
        this.context = context;
        // Each adapter builds its own database and snackbar helper from the given context.
        this.favorites = new WallpaperDatabase(context);
        this.snackBarHelper = new AdManager(context);
        this.itemClickListener = itemPositionListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wall_layout_image_home, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HomeViewHolder viewHolder = (HomeViewHolder) holder;
            // Liked state is set on each bind, because a recycled holder still shows the previous
            // row's state.
            viewHolder.favButton.setLiked(this.favorites.isFavorite(this.items.get(position).getId()));
            viewHolder.titleLabel.setText(this.items.get(position).getTitle());

            // The url is used as given, without the space escaping CategoryAdapter applies.
            RequestCreator creator = Picasso.get().load(this.items.get(position).getImage());
            creator.placeholder(R.drawable.wall_placeholder_wall);
            creator.into(viewHolder.image);
            // New listeners are created on each bind and replace those left from the holder's
            // previous row.
            viewHolder.favButton.setOnLikeListener(new HomeFavoriteListener(this, holder));
            viewHolder.image.setOnClickListener(new HomeClickListener(this, holder));
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id, so ids shift when earlier rows change.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
